package com.lanrelor.rubik.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.model.ThreadCardSelectModel;
import com.lanrelor.rubik.user.task.TreateCardBindTask;

class ThreadCardSelectActivity$1 implements AdapterView.OnItemClickListener {
    final ThreadCardSelectActivity activity;

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ThreadCardSelectModel threadcardselectmodel = (ThreadCardSelectModel)adapterview.getItemAtPosition(i);
        if (TextUtils.isEmpty(threadcardselectmodel.tel))
            threadcardselectmodel.tel = AppConfig.getInstance(activity).getPhone();
        TreateCardBindTask task = new TreateCardBindTask(activity, activity);
        task.addParam("name", threadcardselectmodel.name);
        task.addParam("id_card", threadcardselectmodel.idCard.toUpperCase());
        task.addParam("phone", threadcardselectmodel.tel);
        task.addParam("patient_id", threadcardselectmodel.patientId);
        task.request.send();
    }

    ThreadCardSelectActivity$1(ThreadCardSelectActivity threadcardselectactivity)
    {
        activity = threadcardselectactivity;
    }
}
