/*
 * Entry screen of the surgery lookup: the typed bed number is passed to OperationApplyListActivity
 * as the "no" extra when submit is tapped.
 */
package com.lanrelor.rubik.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class OperationMainActivity extends BaseActivity {

    EditText inputEdit;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_main);
        new HeaderView(this).setTitleText("手术查询");

        inputEdit = ButterKnife.findById(this, R.id.et);
        submitButton = ButterKnife.findById(this, R.id.submit);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passed on untrimmed and unchecked, so an empty field still opens the list screen
                // with an empty "no".
                String text = inputEdit.getText().toString();

                Intent i = new Intent(OperationMainActivity.this, OperationApplyListActivity.class);
                // OperationApplyListActivity reads this extra as its bed number and sends it as
                // bed_number.
                i.putExtra("no", text);
                OperationMainActivity.this.startActivity(i);
            }
        });

    }
}
