/*
 * Binds one JSONObject row into three text views that the constructor finds once: department name,
 * doctor name, and visit date with a half-day label.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.registration.R;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

class ListItemStopViewHolder implements FactoryAdapter.ViewHolderFactory {

	TextView deptNameView;

	TextView doctorNameView;

	TextView visitDateView;
	@Override
	public final void bind(Object item) {
		// Any item that is not a JSONObject makes this cast throw ClassCastException.
		JSONObject json = (JSONObject) item;
		deptNameView.setText(json.optString("dept_name"));
		doctorNameView.setText(json.optString("doctor_name"));
		String visitDate = json.optString("visit_date");
		// Only the exact string "1" gives the morning label. Any other value gives the afternoon
		// label, including a missing key, which optString returns as "".
		String period = "1".equals(json.optString("visit_period")) ? "上午" : "下午";
		visitDateView.setText(visitDate + period);
	}

	public ListItemStopViewHolder(ListItemStopAdapter adapter, View view) {
		this.deptNameView = ButterKnife.findById(view, R.id.key);
		this.doctorNameView = ButterKnife.findById(view, R.id.value);
		this.visitDateView = ButterKnife.findById(view, R.id.value1);
	}

}
