package zj.health.patient.adapter;

public abstract class FactoryAdapter$ViewHolderFactoryAdapter implements FactoryAdapter$ViewHolderFactory {

    @Override
    public void bind(Object item) {
    }
}
