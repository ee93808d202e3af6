/*
 * Wires an activity's search edit box, search button and clear button together, acting as the edit
 * box's TextWatcher. Each text change shows or hides the clear button, enables or disables the
 * search button, runs the optional Filter on the new text and, when autoSearch is set, reports the
 * text to the listener. The search button reports the text only when mode is above zero and a
 * listener is set. Setters return the same instance so calls can be chained. The activity needs
 * its content view with the three ids before construction, or the first listener call fails on a
 * null view.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanrelor.resource.R;
import com.yaming.utils.ViewUtils;

public class CustomSearchView implements TextWatcher {

    /** Told the text to search for. */
    public interface OnSearchListener {
        void onSearch(String search);
    }

    public OnSearchListener listener;
    public int mode;
    EditText editText;
    Button searchButton;
    ImageView quitButton;
    private Filter filter;
    public boolean autoSearch = false;

    public CustomSearchView(Activity activity) {
        this.editText = ButterKnife.findById(activity, R.id.search_edit);
        this.searchButton = ButterKnife.findById(activity, R.id.search_button);
        this.quitButton = ButterKnife.findById(activity, R.id.search_quit);

        this.editText.addTextChangedListener(this);
        // Starts disabled; afterTextChanged enables it once the box holds non-empty text.
        this.searchButton.setEnabled(false);
        this.quitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button and disables
                // search again.
                CustomSearchView.this.editText.setText("");
            }
        });
        this.searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With the default mode of 0, or any negative mode, a click does nothing even when
                // a listener is set.
                if (CustomSearchView.this.mode > 0 && CustomSearchView.this.listener != null) {
                    CustomSearchView.this.listener.onSearch(editText.getText().toString());
                }
            }
        });
    }

    public final CustomSearchView setFilter(Filter filter) {
        this.filter = filter;
        // Setting a filter also calls setButtonVisible(true), so the search button shows.
        return setButtonVisible(true);
    }

    public final CustomSearchView setHint(int resId) {
        this.editText.setHint(resId);
        return this;
    }

    public final CustomSearchView setSearchListener(OnSearchListener listener) {
        this.listener = listener;
        return this;
    }

    public final CustomSearchView setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final CustomSearchView setButtonVisible(boolean visible) {
        ViewUtils.setGone(searchButton, !visible);
        return this;
    }

    public final CustomSearchView setText(String text) {
        this.editText.setText(text);
        // Moves the cursor to the end of the new text; null text puts it at 0.
        this.editText.setSelection(text == null ? 0 : text.length());
        return this;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty or null text hides the clear button and disables search; any text shows and
        // enables both.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            ViewUtils.setGone(quitButton, true);
            searchButton.setEnabled(false);
        } else {
            ViewUtils.setGone(quitButton, false);
            searchButton.setEnabled(true);
        }
        if (this.filter != null) {
            filter.filter(s.toString());
        }
        // With autoSearch on, every change is reported, including the empty string left after
        // clearing.
        if (this.autoSearch && this.listener != null) {
            this.listener.onSearch(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
