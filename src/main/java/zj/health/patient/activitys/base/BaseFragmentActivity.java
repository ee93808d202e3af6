/*
 * Empty support FragmentActivity base; it adds nothing of its own.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
