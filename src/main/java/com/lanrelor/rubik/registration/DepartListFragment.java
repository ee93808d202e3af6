/*
 * Shows the paged department list used for registration and lets the user filter it by name.
 * PagedItemFragment drives paging through the list, task and adapter built by the create methods,
 * and ListRegisterDepartTask loads the pages into the inherited items list. A click on a row posts
 * a RegisterDepartEvent with that department's id and name on the shared bus. onSearch swaps in a
 * new adapter over a filtered copy of the loaded items.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartTask;
import com.yaming.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartListFragment extends PagedItemFragment implements CustomSearchView.OnSearchListener {
    public static DepartListFragment newInstance() {
        return new DepartListFragment();
    }
    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    protected final List createList() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        return new ListRegisterDepartTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter createAdapter(List entities) {
        return new ListItemRegisterDapartListAdapter(getActivity(), entities);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // The base click handler runs first, and the event is posted only when isItemClickable()
        // returns true.
        if (isItemClickable()){
        	ListItemRegisterDepartModel item = (ListItemRegisterDepartModel) listView.getItemAtPosition(position);
        	RegisterDepartEvent res = new RegisterDepartEvent(item.id,item.name);
        	BusProvider.getInstance().post(res);
        }
        

    }

    /** 返回下一页标签文字 */
    @Override
    public final int getLoadMoreTextId() {
        return R.string.depart_load_more;
    }

    CustomSearchView searchView;
	private ArrayList filteredList;//结果集合
    @Override
    public final void onSearch(String search) {

		// Before any page has loaded, items is null or empty, so the current adapter and empty
		// view stay as they are.
		if (items != null && !items.isEmpty() ) {
			if (filteredList == null) {
				filteredList = new ArrayList();
			} else {
				filteredList.clear();
			}

			// Emptiness is tested on the trimmed text but matching uses the raw text. So "  "
			// shows every item, while " 内" matches only names containing that leading space. The
			// match is a case-sensitive substring test.
			if (search == null || TextUtils.isEmpty(search.trim())) {
				// 空的字符串搜索则返回所有数据
				filteredList.addAll(items);
			} else {
				// 如果字符串不为空进行过滤
				for (ListItemRegisterDepartModel model : (List<ListItemRegisterDepartModel>)items) {
					if (model.name.contains(search)) {
						filteredList.add(model);
					}
				}
			}

			// filteredList is cleared and refilled on each search, and the new adapter is built
			// over it. The filter covers only the pages already loaded into items.
			getListView().setAdapter(new ListItemRegisterDapartListAdapter(getActivity(), filteredList));

			if (filteredList.isEmpty()) {
				ViewUtils.setGone(emptyView, false);
			} else {
				ViewUtils.setGone(emptyView, true);
			}
		}
	
        
    }
    

}
