package zj.health.patient.ui;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;

/**
 * A PagedItemFragment whose rows are of several types.
 */
public abstract class PagedItemMultiTypeFragment extends PagedItemFragment {

    @Override
    protected abstract MultiTypeFactoryAdapter createAdapter(List items);
}
