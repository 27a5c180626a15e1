/*
 * Holds the battery repository that its factory passes in, so screens can reach it through a
 * lifecycle-scoped ViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.battery.repository.BatteryRepository;

public final class RepositoryViewModel extends ViewModel {
    public final BatteryRepository repository;

    public RepositoryViewModel(BatteryRepository repository) {
        this.repository = repository;
    }
}
