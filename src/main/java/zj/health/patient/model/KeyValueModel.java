/*
 * Immutable key and value pair, shown as one DetailKeyValueAdapter row.
 */
package zj.health.patient.model;

public class KeyValueModel {
    public final String key;
    public final String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
