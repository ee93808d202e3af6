package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A FactoryAdapter with several row types: each item's type picks its row layout and holder.
 */
public abstract class MultiTypeFactoryAdapter extends FactoryAdapter {

    public MultiTypeFactoryAdapter(Context context, List items) {
        super(context, items);
    }

    /** The row type of item, from 0 to getViewTypeCount() - 1. */
    protected abstract int getViewType(Object item);

    @Override
    protected abstract int getLayoutId(int viewType);

    @Override
    protected abstract FactoryAdapter.ViewHolderFactory createFactory(View view, int viewType);

    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    @Override
    protected final int getLayoutId() {
        return getLayoutId(0);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View view) {
        return createFactory(view, 0);
    }
}
