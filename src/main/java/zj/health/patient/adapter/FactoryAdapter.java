/*
 * Base for list adapters that inflate rows from a layout and keep a per-row holder in the row's
 * tag. getView inflates and builds the holder only for a new row, then always binds the current
 * item through it, so recycled rows reuse their holder. The viewType overloads fall back to the
 * single-type methods for adapters with one row type.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are inflated from getLayoutId and filled by the holder that
 * createFactory makes for each row view.
 */
public abstract class FactoryAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    protected List items;

    public FactoryAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract ViewHolderFactory createFactory(View view);

    protected abstract int getLayoutId();

    protected ViewHolderFactory createFactory(View view, int viewType) {
        return createFactory(view);
    }

    protected int getLayoutId(int viewType) {
        return getLayoutId();
    }

    @Override
    public int getCount() {
        // A null list makes the count 0, so no row is asked for.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries the holder set below, made for the view type it was
        // inflated with.
        if (convertView == null) {
            int viewType = getItemViewType(position);
            convertView = inflater.inflate(getLayoutId(viewType), parent, false);
            convertView.setTag(createFactory(convertView, viewType));
        }
        ((ViewHolderFactory) convertView.getTag()).bind(getItem(position));
        return convertView;
    }

    /**
     * Fills one row view of a FactoryAdapter with its item.
     */
    public interface ViewHolderFactory {

        void bind(Object item);
    }

    /**
     * Holder whose bind does nothing unless a subclass overrides it.
     */
    public abstract static class ViewHolderFactoryAdapter implements ViewHolderFactory {

        @Override
        public void bind(Object item) {
        }
    }
}
