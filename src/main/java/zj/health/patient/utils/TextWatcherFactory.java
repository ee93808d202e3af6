/*
 * Enables a button only while every added field holds non-blank text, rechecking after each edit
 * of any field.
 */
package zj.health.patient.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.ui.TextWatcherAdapter;

/**
 * Enables button only while every added field holds text.
 */
public class TextWatcherFactory {

    public Button button;
    private final List<EditText> edits = new ArrayList<EditText>();

    /**
     * Adding a field does not check at once; the button keeps its state until a field changes or
     * update is called.
     */
    public TextWatcherFactory add(EditText edit) {
        edits.add(edit);
        edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        });
        return this;
    }

    public void update() {
        if (button == null) {
            return;
        }
        // Text is trimmed, so a field holding only spaces counts as empty; with no fields added,
        // the button is enabled.
        for (EditText edit : edits) {
            if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);
    }
}
