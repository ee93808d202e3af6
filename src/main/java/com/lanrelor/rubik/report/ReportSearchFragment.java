/*
 * Search form for one report type: type 0 searches assays and type 1 searches examinations. The
 * type comes from the fragment arguments set by newInstance. Submit stays disabled until both the
 * name and the barcode hold non-blank text. On submit it can save the name to shared preferences
 * and then starts the assay or examination task with the two inputs. Help links open
 * ReportHelpActivity with a help type of 0 to 4.
 */
package com.lanrelor.rubik.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.task.PhysicalAssayTask;
import com.lanrelor.rubik.report.task.PhysicalExaminationTask;

import zj.health.patient.activitys.base.BaseFragment;

public class ReportSearchFragment extends BaseFragment implements View.OnClickListener {
    public Button submitButton;
    EditText nameInput;
    EditText barcodeInput;
    /**
     * 0 selects the assay search and 1 the examination search; any other value shows no help
     * links, and submit sends no request.
     */
    int type;

    /**
     * The keys live in the "users" preferences file, with one saved name per search type.
     */
    private static final String assayUserKey = "assay_user";
    private static final String examinationUserKey = "examition_users";
    private static final String prefsName = "users";

    TextView codeLink1;

    TextView codeLink2;
    TextView codeLink3;
    TextView codeLink4;
    TextView codeLink5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first creation takes the type from the arguments; on recreation Icepick restores it
        // from the saved bundle.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.layout_fragment_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        submitButton = ButterKnife.findById(view, R.id.submit);
        nameInput = ButterKnife.findById(view, R.id.name_input);
        barcodeInput = ButterKnife.findById(view, R.id.barcode_input);

        // The assay form shows one help link and the examination form shows four; each link's
        // click handling is registered only when the link is shown.
        if (type == 0) {
            codeLink1 = ButterKnife.findById(view, R.id.code_link1);
            codeLink1.setVisibility(View.VISIBLE);
            codeLink1.setOnClickListener(this);
            barcodeInput.setHint("检验单号");
        } else if (type == 1) {
            barcodeInput.setHint("检查单号");
            codeLink2 = ButterKnife.findById(view, R.id.code_link2);
            codeLink3 = ButterKnife.findById(view, R.id.code_link3);
            codeLink4 = ButterKnife.findById(view, R.id.code_link4);
            codeLink5 = ButterKnife.findById(view, R.id.code_link5);

            codeLink2.setVisibility(View.VISIBLE);
            codeLink3.setVisibility(View.VISIBLE);
            codeLink4.setVisibility(View.VISIBLE);
            codeLink5.setVisibility(View.VISIBLE);

            codeLink2.setOnClickListener(this);
            codeLink3.setOnClickListener(this);
            codeLink4.setOnClickListener(this);
            codeLink5.setOnClickListener(this);
        }

        submitButton.setOnClickListener(this);
        // Sets the starting state before any typing; until then the watcher below has no text
        // change to react to.
        submitButton.setEnabled(isInputValid());
        // One watcher serves both inputs and re-checks both fields after every edit to either one.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                submitButton.setEnabled(isInputValid());
            }
        };
        nameInput.addTextChangedListener(textWatcher);
        barcodeInput.addTextChangedListener(textWatcher);

        // The watcher is attached before the name is prefilled, so setText fires it and enables
        // submit if the barcode is also filled.
        if (ReportSearchActivity.rememberUser) {
            int type = this.type;
            SharedPreferences sp = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (sp != null) {
                switch (type) {
                    case 0:
                        // When nothing has been saved, the default null makes setText show an
                        // empty field.
                        nameInput.setText(sp.getString(assayUserKey, null));
                        break;
                    case 1:
                        nameInput.setText(sp.getString(examinationUserKey, null));
                        break;
                }
            }
        }
    }

    /**
     * Keeps the type in the arguments bundle, so a fragment the system recreates can still read it
     * in onCreate.
     */
    public static ReportSearchFragment newInstance(int i) {
        ReportSearchFragment f = new ReportSearchFragment();
        Bundle args = new Bundle();
        args.putInt("type", i);
        f.setArguments(args);
        return f;
    }

    /**
     * Both inputs are trimmed before the check, so a field holding only spaces counts as empty,
     * e.g. "  " and "A1" keep submit disabled.
     */
    final boolean isInputValid() {
        return !TextUtils.isEmpty(nameInput.getText().toString().trim()) &&
                !TextUtils.isEmpty(barcodeInput.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            if (ReportSearchActivity.rememberUser) {
                int type = this.type;
                SharedPreferences sp = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    switch (type) {
                        case 0:
                            editor.putString(assayUserKey, nameInput.getText().toString());
                            break;
                        case 1:
                            editor.putString(examinationUserKey, nameInput.getText().toString());
                            break;
                    }
                    // Saves the untrimmed name with commit, which writes synchronously, before the
                    // search request is built.
                    editor.commit();
                }
            }

            // The values sent are untrimmed. Type 0 fills the request field by field, while type 1
            // passes both values through setFilter.
            switch (type) {
                case 0: {
                    PhysicalAssayTask task = new PhysicalAssayTask(getActivity(), this);
                    String name = nameInput.getText().toString();
                    String barcode = barcodeInput.getText().toString();
                    task.request.add("name", name);
                    task.request.add("barcode", barcode);
                    task.request.execute();
                    break;
                }
                case 1: {
                    new PhysicalExaminationTask(getActivity(), this).setFilter(nameInput.getText()
                            .toString(), barcodeInput.getText().toString()).request.execute();
                    break;
                }
            }
        } else if (id == R.id.code_link1) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (id == R.id.code_link2) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.code_link3) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (id == R.id.code_link4) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (id == R.id.code_link5) {
            Intent intent = new Intent(getActivity(), ReportHelpActivity.class);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the inputs because their text can change while the fragment is not in front,
        // for example when view state is restored.
        submitButton.setEnabled(isInputValid());
    }

}
