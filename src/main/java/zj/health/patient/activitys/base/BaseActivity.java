/*
 * Empty Activity base class; it adds nothing to Activity itself.
 */
package zj.health.patient.activitys.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
