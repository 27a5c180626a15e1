/*
 * Builds RepositoryViewModel instances that all share one BatteryRepository, and the overload
 * taking extras ignores them and delegates to the single-argument create.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.battery.repository.BatteryRepository;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {
    public final BatteryRepository repository;

    public RepositoryViewModelFactory(BatteryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The check passes for RepositoryViewModel and its supertypes, such as ViewModel itself,
        // and any other requested class throws.
        if (!cls.isAssignableFrom(RepositoryViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new RepositoryViewModel(this.repository);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, CreationExtras extras) {
        return create(cls);
    }
}
