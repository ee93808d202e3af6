package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.frankiesardo.icepick.bundle.Bundles;

/**
 * Saves a fragment's fields with its state, so the Bundles.restoreInstanceState of a recreated
 * fragment finds them.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
