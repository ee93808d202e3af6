package zj.health.patient.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A possible symptom of a part of the body: either a class of questions to answer, or a symptom
 * with the conditions it may point to.
 */
public class ListItemPossibleSymptomModel implements Serializable {
    public long classId;
    public String className;
    public String description;
    private final boolean question;

    public ListItemPossibleSymptomModel(JSONObject json) {
        classId = json.optLong("class_id");
        className = json.optString("class_name");
        description = json.optString("description");
        question = json.optBoolean("is_question");
    }

    public boolean isQuestion() {
        return question;
    }
}
