/*
 * Binds HomeActivity's banner pager, first dot, dot row, header text and login button to its
 * fields, and attaches click handlers to the menu items. Views are found through finder in source.
 * Some handlers open screens directly. Others first check AppConfig.functionDisabled and show a
 * tip instead of navigating, or call back into HomeActivity's own methods. reset clears only the
 * bound fields. HomeActivity runs this through ButterKnife.inject after setContentView, so every
 * id must already be in its layout.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import zj.health.patient.utils.Toaster;

/**
 * Binds HomeActivity's fields and click handlers. Every id here is required: a null result from
 * finder.findOptionalView throws IllegalStateException naming the id.
 */
public class HomeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeActivity target, Object source) {
        View view;
        // Each block below follows one pattern: look up by id, throw if absent, then cast and
        // store, attach a listener, or do both.
        view = finder.findOptionalView(source,
                R.id.pager);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.pager)
                            + "' " + "for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view of another type under this id fails here with ClassCastException, not with the
        // message above.
        target.pager = (AutoLoopViewPager) view;

        view = finder.findOptionalView(source,
                R.id.home_header_dot_1);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.home_header_dot_1)
                            + "' " + "for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Stored in firstDot, although the error text calls the field 'dot1'.
        target.firstDot = (ImageView) view;

        view = finder.findOptionalView(source,
                R.id.home_login);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.home_login)
                            + "' for field 'home' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Kept as a field because onResume swaps its image to match the login state.
        target.loginButton = (ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                // While functions are disabled, the click shows the function_tip toast and nothing
                // opens.
                if (AppConfig.functionDisabled) {
                    Toast.makeText(target, R.string.function_tip, Toast.LENGTH_SHORT).show();
                } else {
                    target.startActivity(new Intent(target,
                            UserCenterActivity.class));
                }
            }
        });

        view = finder.findOptionalView(source,
                R.id.dots);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.dots)
                            + "' " + "for field 'dotRow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dotRow = (TableRow) view;

        view = finder.findOptionalView(source,
                R.id.home_header_text);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.home_header_text)
                            + "' " + "for field 'note' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.noteText = (TextView) view;

        view = finder.findOptionalView(source,
                R.id.menu_item4);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item4)
                            + "' for method 'report' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Opens RegisterNoteActivity with no extras; menu_item2 opens the same screen with a
        // "meun" extra.
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                target.startActivity(new Intent(target,
                        RegisterNoteActivity.class));
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item3);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item3)
                            + "' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                target.startActivity(new Intent(target,
                        ArticleTabCategroryActivity.class));
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item11);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item11)
                            + "' for method 'stop' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Delegates to HomeActivity.stop, which opens StopScheduleActivity.
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                target.stop(p0);
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item6);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item6)
                            + "' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                // Only shows the health_pedia string as a toast; no screen opens.
                Toaster.show(target,
                        R.string.health_pedia);
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item2);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item2)
                            + "' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                Intent intent = new Intent(target,
                        RegisterNoteActivity.class);
                // The extra key is spelled "meun"; whatever reads it must use that exact key. The
                // value 2 is what sets this entry apart from menu_item4.
                intent.putExtra("meun", 2);
                target.startActivity(intent);
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item7);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item7)
                            + "' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                // Same disabled check as the login button, shown through Toaster instead of Toast.
                if (AppConfig.functionDisabled) {
                    Toaster.show(target,
                            R.string.function_tip);
                } else {
                    Intent i = new Intent(target,
                            NavigationActivity.class);
                    target.startActivity(i);

                }
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item8);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item8)
                            + "' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                // Gated the same way; opens DepartmentActivity only while functions are enabled.
                if (AppConfig.functionDisabled) {
                    Toaster.show(target,
                            R.string.function_tip);
                } else {
                    Intent i = new Intent(target,
                            DepartmentActivity.class);
                    target.startActivity(i);
                }
            }
        });

        view = finder.findOptionalView(source,
                R.id.menu_item1);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.menu_item1)
                            + "' for method 'selftest' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View p0) {
                // Delegates to HomeActivity.selftest, which opens SymptomCheckActivity.
                target.selftest(p0);
            }
        });

        view = finder.findOptionalView(source,
                R.id.home_more);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '"
                            + String.valueOf(
                            R.id.home_more)
                            + "' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                // Gated the same way before opening MoreMainActivity.
                if (AppConfig.functionDisabled) {

                    Toaster.show(target,
                            R.string.function_tip);
                } else {
                    target.startActivity(new Intent(target,
                            MoreMainActivity.class));

                }
            }
        });

    }

    /**
     * Nulls the five stored fields only; listeners attached by inject stay on their views.
     */
    public static void reset(HomeActivity target) {
        target.pager = null;
        target.firstDot = null;
        target.loginButton = null;
        target.dotRow = null;
        target.noteText = null;
    }
}
