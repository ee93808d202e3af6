package zj.health.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.model.KeyValueModel;

/**
 * Rows of "key value" pairs.
 */
public class DetailKeyValueAdapter extends FactoryAdapter {

    public DetailKeyValueAdapter(Activity activity, List<KeyValueModel> items) {
        super(activity, items);
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView key = (TextView) view.findViewById(R.id.key);
        final TextView value = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object item) {
                key.setText(((KeyValueModel) item).key);
                value.setText(((KeyValueModel) item).value);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
