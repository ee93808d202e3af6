/*
 * Fills list_item_key_value rows with a key text and a value text per item. Subclasses holding
 * other item types override keyOf and valueOf, since the defaults cast every item to
 * KeyValueModel.
 */
package zj.health.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.model.KeyValueModel;

/**
 * Rows of a key and its value; lists of other items give their two texts through keyOf and
 * valueOf.
 */
public class DetailKeyValueAdapter extends FactoryAdapter {

    public DetailKeyValueAdapter(Activity activity, List<KeyValueModel> items) {
        super(activity, items);
    }

    protected CharSequence keyOf(Object item) {
        return ((KeyValueModel) item).key;
    }

    protected CharSequence valueOf(Object item) {
        return ((KeyValueModel) item).value;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createFactory(View view) {
        // Both TextViews are found once per inflated row and kept by the holder, so recycled rows
        // bind without new lookups.
        final TextView key = (TextView) view.findViewById(R.id.key);
        final TextView value = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter.ViewHolderFactory() {
            @Override
            public void bind(Object item) {
                key.setText(keyOf(item));
                value.setText(valueOf(item));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
