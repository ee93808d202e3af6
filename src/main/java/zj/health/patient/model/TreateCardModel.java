/*
 * A treatment card's number and its holder's name, id card, phone and patient id, read from a JSON
 * object and passable between components as a Parcelable.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A treatment card and its holder.
 */
public class TreateCardModel implements Parcelable {
    public String cardNo;
    public String name;
    public String idCard;
    public String phone;
    public String patientId;

    /**
     * optString turns an absent key into an empty string, so no field is null after this
     * constructor.
     */
    public TreateCardModel(JSONObject json) {
        cardNo = json.optString("card_no");
        name = json.optString("name");
        idCard = json.optString("id_card");
        phone = json.optString("phone");
        patientId = json.optString("patient_id");
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up the fields.
     */
    private TreateCardModel(Parcel in) {
        cardNo = in.readString();
        name = in.readString();
        idCard = in.readString();
        phone = in.readString();
        patientId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cardNo);
        out.writeString(name);
        out.writeString(idCard);
        out.writeString(phone);
        out.writeString(patientId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TreateCardModel> CREATOR = new Creator<TreateCardModel>() {
        @Override
        public TreateCardModel createFromParcel(Parcel in) {
            return new TreateCardModel(in);
        }

        @Override
        public TreateCardModel[] newArray(int size) {
            return new TreateCardModel[size];
        }
    };
}
