package zj.health.patient.adapter;

/**
 * Fills one row view of a FactoryAdapter with its item.
 */
public interface FactoryAdapter$ViewHolderFactory {

    void bind(Object item);
}
