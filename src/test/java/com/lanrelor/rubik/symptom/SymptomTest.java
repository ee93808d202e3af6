/*
 * Tests the symptom check flow. The choose helper picks a body part in SymptomCheckActivity, idles
 * so that PossibleSymptomFragment is attached, and waits until its list holds the expected number
 * of rows. The activity and that list are kept in fields that the tests then click. A symptom row
 * either starts QuestionListActivity with the row's class_id or opens a page listing possible
 * conditions.
 */
package com.lanrelor.rubik.symptom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zj.health.patient.model.ListItemPossibleSymptomModel;

import testsupport.AppTestCase;

public class SymptomTest extends AppTestCase {

    private SymptomCheckActivity activity;
    private ListView symptoms;

    /**
     * Builds a new activity on each call, so calling it twice in one test replaces both fields.
     * The count is needed because waitFor only returns once the adapter has exactly that many
     * rows, and otherwise fails with a timeout.
     */
    private void choose(int bodyPart, int count) throws Exception {
        activity = Robolectric.buildActivity(SymptomCheckActivity.class).setup().get();
        ListView parts = activity.findViewById(R.id.list_view);
        shadowOf(parts).performItemClick(bodyPart);
        shadowOf(Looper.getMainLooper()).idle();
        PossibleSymptomFragment fragment = (PossibleSymptomFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
        waitFor(() -> fragment.getListAdapter().getCount() == count);
        symptoms = fragment.getListView();
    }

    @Test
    public void bodyPartListsItsPossibleSymptoms() throws Exception {
        choose(1, 2);
        assertEquals("胸痛", ((ListItemPossibleSymptomModel) symptoms.getItemAtPosition(0)).className);
        assertEquals("咳嗽", ((ListItemPossibleSymptomModel) symptoms.getItemAtPosition(1)).className);
        // Body part 2 must list exactly one symptom.
        choose(2, 1);
    }

    @Test
    public void questionItemListsItsQuestions() throws Exception {
        choose(0, 2);
        // Row 0 is a question item. It starts QuestionListActivity with class_id 101, whose list
        // loads two questions and whose header shows the row's name.
        click(symptoms, 0);
        Intent intent = waitForStarted(activity);
        assertEquals(101L, intent.getLongExtra("class_id", 0));
        QuestionListActivity questions = open(intent);
        ListView list = questions.findViewById(R.id.list_view);
        // The question adapter is set only once the answer arrives, so the test waits for it
        // before counting.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("头痛是否持续超过一周？", list.getAdapter().getItem(0));
        assertEquals("头痛", ((TextView) questions.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void otherItemOpensItsConditions() throws Exception {
        choose(0, 2);
        // Row 1 is not a question item and opens PossibleListAcvity, whose page text lists the
        // conditions.
        click(symptoms, 1);
        PossibleListAcvity detail = open(waitForStarted(activity));
        assertEquals("可能疾病：高血压、贫血、颈椎病。",
                ((TextView) detail.findViewById(R.id.page_text)).getText().toString());
    }
}
