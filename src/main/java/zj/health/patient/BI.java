package zj.health.patient;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

public final class BI {

    private BI() {
    }

    public static void saveInstanceState(Object target, Bundle outState) {
        Bundles.saveInstanceState(target, outState);
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        Bundles.restoreInstanceState(target, savedInstanceState);
    }
}
