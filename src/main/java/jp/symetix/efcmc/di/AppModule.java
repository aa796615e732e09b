/*
 * Supplies the graph's bindings: a repository built from the bound Context, ViewModelFactory as
 * the ViewModelProvider.Factory that fragments inject, and one class-keyed map entry per view
 * model. The factory looks creators up in that map by the class a fragment asks for.
 */
package jp.symetix.efcmc.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import jp.symetix.efcmc.core.repository.EfcmcRepository;
import jp.symetix.efcmc.ui.exposeProductComponent.ExposeProductViewModel;
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryDetailViewModel;
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryViewModel;
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderViewModel;
import jp.symetix.efcmc.ui.productDetailComponent.ProductViewModel;

@Module
public abstract class AppModule {
    /**
     * Singleton scope ties the repository to the component, so a new component from
     * AppInjector.init also brings a new repository.
     */
    @Provides
    @Singleton
    static EfcmcRepository provideRepository(Context context) {
        return new EfcmcRepository(context);
    }

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * Each IntoMap entry adds a Provider under its class key. A view model class with no entry
     * here makes ViewModelFactory.create throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaceOrderViewModel.class)
    abstract ViewModel bindPlaceOrderViewModel(PlaceOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ExposeProductViewModel.class)
    abstract ViewModel bindExposeProductViewModel(ExposeProductViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(OrderHistoryViewModel.class)
    abstract ViewModel bindOrderHistoryViewModel(OrderHistoryViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(OrderHistoryDetailViewModel.class)
    abstract ViewModel bindOrderHistoryDetailViewModel(OrderHistoryDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ProductViewModel.class)
    abstract ViewModel bindProductViewModel(ProductViewModel viewModel);
}
