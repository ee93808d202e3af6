package zj.health.patient.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * A list loaded page by page through the fragment's request listener: each page's items are added
 * to items, and a load-more row at the end fetches the next page while there is one. The empty
 * view shows when nothing is loaded. Subclasses give the list, the request and the adapter; each
 * hook has the names that its subclasses use.
 */
public abstract class PagedItemFragment extends ListFragment implements OnLoadingDialogListener {

    protected List items;
    protected View emptyView;
    protected FactoryAdapter adapter;
    protected ListPagerRequestListener requestListener;
    /** The load-more row, and its text, hidden (so the row has no height) on the last page. */
    private FrameLayout loadMoreRow;
    private TextView loadMoreView;
    private boolean itemClickable;

    protected List createItems() {
        return createList();
    }

    protected List createList() {
        return new java.util.ArrayList();
    }

    protected ListPagerRequestListener createRequestListener() {
        return createRequest();
    }

    protected ListPagerRequestListener createRequest() {
        return null;
    }

    protected abstract FactoryAdapter createAdapter(List items);

    public int getLoadMoreTextRes() {
        return getLoadMoreTextId();
    }

    public int getLoadMoreTextId() {
        return R.string.load_more;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        TextView empty = new TextView(getActivity());
        empty.setId(android.R.id.empty);
        empty.setPadding(16, 16, 16, 16);
        emptyView = empty;
        root.addView(list);
        root.addView(empty);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        items = createItems();
        adapter = createAdapter(items);
        loadMoreView = new TextView(getActivity());
        loadMoreView.setText(getLoadMoreTextRes());
        loadMoreView.setPadding(16, 24, 16, 24);
        loadMoreRow = new FrameLayout(getActivity());
        loadMoreRow.addView(loadMoreView);
        getListView().addFooterView(loadMoreRow);
        setListAdapter(adapter);
        loadMoreView.setVisibility(View.GONE);
        requestListener = createRequestListener();
        requestListener.request();
    }

    public void setEmptyText(int resId) {
        ((TextView) emptyView).setText(resId);
    }

    /** A list page has arrived: its items join the list. */
    @Override
    public void onLoadFinish(Object data) {
        items.addAll((List) data);
        adapter.notifyDataSetChanged();
        loadMoreView.setVisibility(requestListener.hasMore() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish(Message message) {
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        itemClickable = v != loadMoreRow;
        if (!itemClickable) {
            requestListener.requestNext();
        }
        onItemClicked(l, v, position, id);
    }

    public void onItemClicked(ListView l, View v, int position, long id) {
    }

    /** Whether the last click was on an item (not on the load-more row). */
    public boolean isItemClickable() {
        return itemClickable;
    }

    public boolean canClickItem() {
        return isItemClickable();
    }

    public boolean canClick() {
        return isItemClickable();
    }
}
