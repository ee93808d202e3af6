/*
 * Shows the user's registrations as a paged list. ListUserBookHistoryTask is the request listener,
 * and a loaded page of ListItemRegisterBookHistoryModel reaches the base class through
 * onListLoaded, which hands it to onLoadFinish. Each row shows department and doctor as its key
 * and the date as its value. A tap opens UserRegisterDetailActivity for that registration. When
 * the detail screen returns result 1002, the shared items list is emptied and the first page is
 * requested again.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The user's registrations, page by page; a tap opens one.
 */
public class UserBookHistoryFragment extends PagedItemFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This text is what the list shows when the loaded history has no rows.
        setEmptyText(R.string.register_history_empty);
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        // The task gets this fragment as its listener, so the pages it loads come back to this
        // fragment.
        return new ListUserBookHistoryTask(getActivity(), this);
    }

    /**
     * Entry point for a loaded page: the page goes unchanged to the base class's onLoadFinish.
     */
    public void onListLoaded(ArrayList<ListItemRegisterBookHistoryModel> list) {
        onLoadFinish(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected FactoryAdapter createAdapter(List items) {
        return new DetailKeyValueAdapter(getActivity(), items) {
            @Override
            protected CharSequence keyOf(Object item) {
                // The department and doctor are joined with one space, so a department "A" and a
                // doctor "B" give the key "A B".
                return ((ListItemRegisterBookHistoryModel) item).deptName + " " + ((ListItemRegisterBookHistoryModel) item).doctorName;
            }

            @Override
            protected CharSequence valueOf(Object item) {
                // The model has already joined its date and source view, so the value needs
                // nothing more.
                return ((ListItemRegisterBookHistoryModel) item).date;
            }
        };
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The base class decides whether taps count right now; without this check a tap could open
        // a detail while taps are off.
        if (isItemClickable()) {
            Intent intent = new Intent(getActivity(), UserRegisterDetailActivity.class);
            intent.putExtra("type", 1);
            // The row's model id is what the detail screen reads back as "id" to load the
            // registration.
            intent.putExtra("id", ((ListItemRegisterBookHistoryModel) l.getItemAtPosition(position)).id);
            // The result is checked by its result code only, so any screen started from here that
            // answers 1002 triggers a reload.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail answers 1002 when its registration was cancelled: the list is loaded again.
        if (resultCode == 1002) {
            // Old rows are cleared and the adapter is told before the new request, so rows from
            // before the reload don't stay next to the fresh ones.
            items.clear();
            adapter.notifyDataSetChanged();
            requestListener.request();
        }
    }
}
