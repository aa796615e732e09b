/*
 * Declares the Dagger graph that AppInjector builds. Its factory takes a Context as a bound
 * instance, and AppModule turns that Context into the repository. The fragments listed here call
 * their inject overload from onAttach, which fills their injected view-model factory field.
 */
package jp.symetix.efcmc.di;

import android.content.Context;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import jp.symetix.efcmc.core.repository.EfcmcRepository;
import jp.symetix.efcmc.ui.exposeProductComponent.ExposeProductFragment;
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryDetailFragment;
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryFragment;
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderFragment;
import jp.symetix.efcmc.ui.placeOrderComponent.fullCart.FullCartFragment;
import jp.symetix.efcmc.ui.placeOrderComponent.selectStock.SelectStockFragment;
import jp.symetix.efcmc.ui.productDetailComponent.ProductDetailFragment;
import jp.symetix.efcmc.ui.productListComponent.ProductListFragment;

/** The shop's Dagger component: injects each screen's view-model factory. */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(FullCartFragment fragment);

    void inject(SelectStockFragment fragment);

    void inject(ExposeProductFragment fragment);

    void inject(OrderHistoryFragment fragment);

    void inject(OrderHistoryDetailFragment fragment);

    void inject(PlaceOrderFragment fragment);

    void inject(ProductListFragment fragment);

    void inject(ProductDetailFragment fragment);

    /**
     * Hands out the component's singleton repository to code outside injection. It is the same
     * instance the view models receive for as long as this component lives.
     */
    EfcmcRepository repository();

    @Component.Factory
    interface Factory {
        /**
         * AppInjector.init passes the application context here, and AppModule.provideRepository
         * consumes it.
         */
        AppComponent create(@BindsInstance Context context);
    }
}
