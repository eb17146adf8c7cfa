/*
 * Builds the delivery app's object graph for Hilt. A single root component owns the Room database,
 * its DAOs, two Retrofit-backed API clients and a network helper, each created on first request
 * and then shared. Child components for retained activities, activities, fragments, views,
 * services and view models keep references to their parents, so any child can reach every binding
 * above it. View models are built on demand: the activity hands Hilt a set of keys and a
 * view-model component builder, and that component maps each class name to a provider that
 * assembles new repositories and use cases on every call.
 */
package com.example.app_delivery_mvvm;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.app_delivery_mvvm.Data.DeleteDataBaseRepository;
import com.example.app_delivery_mvvm.Data.LiquidationRepository;
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository;
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository;
import com.example.app_delivery_mvvm.Data.SaveLiquidationRepository;
import com.example.app_delivery_mvvm.Data.UpdateRepository;
import com.example.app_delivery_mvvm.Data.VisitRepository;
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase;
import com.example.app_delivery_mvvm.Data.database.dao.PragmaDao;
import com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao.ConfigurationUserDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.BankAccountDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientVisitDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CntrecenDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CompanyDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CustomerUpdateLocationDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcBankDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcCollectorDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcDeliveryDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcInvoiceDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcRouteDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailDeliveryInvoiceDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailReturnDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DocLiquidacionDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.HistoryDocumentDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDetailDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.LiquidationDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ProductDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReasonReturnDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.SellerDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.SyncronizeDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.TypeReasonReturnDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UnitDetailDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UnitsDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UserDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherDetailDao;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao;
import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient;
import com.example.app_delivery_mvvm.Data.network.LiquidationService;
import com.example.app_delivery_mvvm.Data.network.UpdateApiClient;
import com.example.app_delivery_mvvm.Data.network.UpdateService;
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine;
import com.example.app_delivery_mvvm.audit.AuditExportUseCase;
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase;
import com.example.app_delivery_mvvm.audit.ResendPendingUseCase;
import com.example.app_delivery_mvvm.audit.ui.AuditLogActivity;
import com.example.app_delivery_mvvm.audit.ui.AuditLogViewModel;
import com.example.app_delivery_mvvm.audit.ui.AuditLogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.audit.ui.PendingSendActivity;
import com.example.app_delivery_mvvm.audit.ui.PendingSendViewModel;
import com.example.app_delivery_mvvm.audit.ui.PendingSendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.audit.ui.SendHistoryActivity;
import com.example.app_delivery_mvvm.audit.ui.SendHistoryViewModel;
import com.example.app_delivery_mvvm.audit.ui.SendHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.common.utils.NetworkRepository;
import com.example.app_delivery_mvvm.di.NetworkModule;
import com.example.app_delivery_mvvm.di.NetworkModule_ProvideLiquidationApiClientFactory;
import com.example.app_delivery_mvvm.di.NetworkModule_ProvideNetworkRepositoryFactory;
import com.example.app_delivery_mvvm.di.NetworkModule_ProvideRetrofitFactory;
import com.example.app_delivery_mvvm.di.NetworkModule_ProvideRetrofitUpdateFactory;
import com.example.app_delivery_mvvm.di.NetworkModule_ProvideUpdateApiClientFactory;
import com.example.app_delivery_mvvm.di.RoomModule;
import com.example.app_delivery_mvvm.di.RoomModule_BankAccountDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ClientVisitDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CntrecenDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CompanyDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ConfigurationUserDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CustomerUpdateLocationDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CxcBankDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CxcCollectorDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CxcDeliveryDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CxcInvoiceDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_CxcRouteDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_DeliveryInvoiceDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_DetailDeliveryInvoiceDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_DetailReturnDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_HistoryDocumentDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_PragmaDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideClientDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideDocLiquidationDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideInvoiceDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideInvoiceDetailDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideLiquidationDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideProductDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideRoomFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideSellerDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ProvideSyncronizeDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ReasonReturnDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_ReturnDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_TypeReasonReturnDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_UnitDetailDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_UnitsDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_UserDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_VoucherDetailDaoFactory;
import com.example.app_delivery_mvvm.di.RoomModule_VoucherInvoicesDaoFactory;
import com.example.app_delivery_mvvm.di.WebSockets.WebSocketActivity;
import com.example.app_delivery_mvvm.di.WebSockets.WebSocketViewModel;
import com.example.app_delivery_mvvm.di.WebSockets.WebSocketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.domain.Repository.ClientSyncRepository;
import com.example.app_delivery_mvvm.domain.Repository.DetailInvoiceRepository;
import com.example.app_delivery_mvvm.domain.Repository.DetailUnitSyncRepository;
import com.example.app_delivery_mvvm.domain.Repository.DocLiquidationRepository;
import com.example.app_delivery_mvvm.domain.Repository.InvoiceAndSellerRepository;
import com.example.app_delivery_mvvm.domain.Repository.ProductSyncRepository;
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.BalancingUseCase.BalancingAndBreakdownUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.CxcByClientUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase.EmailServiceUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.LoginViewUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.PrintDocumentUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductDeliveredUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ReasonReturnUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.RouteVisitsUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.SyncronizeUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions.CancellingTheActionsUseCase;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationActivity;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.LoginViewActivity;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.MultipleAuthenticationActivity;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.SerialCompanyRegisterActivity;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.UpdateActivity;
import com.example.app_delivery_mvvm.ui.view.MainActivity;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.BalancingAndBreakdownActivity;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientDocumentDetailActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientDocumentReturnActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientListOrderActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientViewActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentReturnPartialActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForModifyAmountActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForPayActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.MapRouteActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.PaymentMethodActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.PrintDocumentActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ProductDeliveredActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ReasonReturnProductActivity;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity;
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.InitialViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.InitialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.LoginViewViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.LoginViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.SerialCompanyRegisterViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.SerialCompanyRegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.UpdateViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.UpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.ViewFragmentViewModel.HomeFragmentViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.ViewFragmentViewModel.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.BalancingAndBreakdownViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.BalancingAndBreakdownViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.DocumentPartialViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.DocumentPartialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PaymentsByClientViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PaymentsByClientViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PrintInvoiceViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PrintInvoiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentDetailViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentReturnViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentReturnViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientViewViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentReturnPartialViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentReturnPartialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForModifyAmountViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForModifyAmountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapClientLocationViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapClientLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapRouteViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PaymentMethodActivityViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PaymentMethodActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PrintDocumentViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PrintDocumentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ProductDeliveredViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ProductDeliveredViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ReasonReturnProductViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ReasonReturnProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.RouteVisitsViewModel;
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.RouteVisitsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The outer class holds no state of its own. Every entry into the graph goes through builder(),
 * and the SingletonCImpl it returns is the root that all other nested components point back to.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMvvmAppDelivery_HiltComponents_SingletonC {
  // The constructor is private so the class is never instantiated; it only groups the static
  // nested builders and component implementations.
  private DaggerMvvmAppDelivery_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call and caches nothing. Building twice therefore gives two
  // independent root components, each with its own database and API client instances, because
  // memoization lives inside each SingletonCImpl.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This is the only module whose instance the component reads. It supplies the application
     * Context used by the database provider, the network helper and the audit export use case.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException. Never calling this method at all
     * fails later, in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // The argument is null-checked and then dropped. Passing null throws, while passing any
      // instance changes nothing, because the network bindings are reached through static factory
      // calls inside SingletonCImpl.SwitchingProvider.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder roomModule(RoomModule roomModule) {
      // RoomModule bindings are also reached through static factory calls. A custom RoomModule
      // instance handed in here does not change which database or DAOs get built.
      Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // This follows the same pattern as the other module setters: null throws, and any non-null
      // instance is ignored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Requires applicationContextModule to have been set; checkBuilderRequirement throws an
     * IllegalStateException otherwise. The new SingletonCImpl only installs lazy providers in its
     * constructor, so no database, Retrofit or DAO object exists until something first asks for
     * one.
     */
    public MvvmAppDelivery_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs only the root component. Each build() makes a new retained component, which gets its own
  // memoized lifecycle.
  public static final class ActivityRetainedCBuilder implements MvvmAppDelivery_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Captures the root and retained parents when created. The activity itself must be supplied
  // through activity() before build(), or build() fails.
  public static final class ActivityCBuilder implements MvvmAppDelivery_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null right away, so a bad argument is reported at the setter rather than later in
      // build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called. The new activity component is
      // linked to the same root and retained parents this builder received.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries the full parent chain (root, retained, activity) so the fragment component can hand
  // view-model lookups straight to its activity component.
  public static final class FragmentCBuilder implements MvvmAppDelivery_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException when fragment() was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Only FragmentCImpl creates this builder, so a view component built here is always tied to one
  // fragment and, through it, to one activity.
  public static final class ViewWithFragmentCBuilder implements MvvmAppDelivery_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected at once; build() separately checks that this setter was called at
      // all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.ViewWithFragmentC build() {
      // The resulting component stores all four ancestors, so it can reach anything bound at root,
      // retained, activity or fragment level.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Works like ViewWithFragmentCBuilder but has no fragment parent; ActivityCImpl hands it out for
  // views that hang directly off an activity.
  public static final class ViewCBuilder implements MvvmAppDelivery_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // The parents are the root and the retained component, not the activity. A view model's
  // dependencies therefore never reach an activity instance, and they follow the retained
  // component's lifetime rather than a single activity's.
  public static final class ViewModelCBuilder implements MvvmAppDelivery_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here. Both this and viewModelLifecycle() must be called before
      // build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a component never exists with either input absent;
      // the first one not set raises IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services hang directly off the root and skip the retained and activity chain, so they can
  // reach only root-level bindings.
  public static final class ServiceCBuilder implements MvvmAppDelivery_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MvvmAppDelivery_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException when service() was not called; the service component keeps
      // only the root as its parent.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps references to all four ancestors but binds nothing of its own; any request it serves is
  // answered by those parents.
  public static final class ViewWithFragmentCImpl extends MvvmAppDelivery_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Owns no view-model bindings of its own. It reuses its activity's factory, so fragment and
  // activity view models come from the same key set and the same kind of view-model component.
  public static final class FragmentCImpl extends MvvmAppDelivery_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This self-reference is passed to ViewWithFragmentCBuilder, so child view components keep
     * this fragment component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Because this delegates to the activity, a fragment sees exactly the view models its
      // activity offers. A key added to ActivityCImpl.getViewModelKeys appears here with no change
      // to this class.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a fresh builder; the view component it later builds records this fragment
      // component as its parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Stores its ancestors and binds nothing itself; requests fall through to the activity, retained
  // or root component.
  public static final class ViewCImpl extends MvvmAppDelivery_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity component. It injects only ClientListOrderActivity's database; its main job is to supply the Hilt
  // view model factory.
  public static final class ActivityCImpl extends MvvmAppDelivery_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This self-reference lets the fragment and view builders receive this component as their
     * activity parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This method sets no fields on the activity. The same is true of every other inject method in
     * this class but injectClientListOrderActivity.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectConfigurationActivity(ConfigurationActivity arg0) {
    }

    @Override
    public void injectMultipleAuthenticationActivity(MultipleAuthenticationActivity arg0) {
    }

    @Override
    public void injectLoginViewActivity(LoginViewActivity arg0) {
    }

    @Override
    public void injectSincronizeActivity(SincronizeActivity arg0) {
    }

    @Override
    public void injectClientDocumentReturnActivity(ClientDocumentReturnActivity arg0) {
    }

    @Override
    public void injectUpdateActivity(UpdateActivity arg0) {
    }

    @Override
    public void injectClientListOrderActivity(ClientListOrderActivity arg0) {
      // Reads the memoized database provider. The activity's db field therefore holds the same
      // DeliveryDataBase instance that every DAO in SingletonCImpl was taken from, and writes made
      // through either path reach one database.
      arg0.db = singletonCImpl.provideRoomProvider.get();
    }

    @Override
    public void injectDocumentSelectedForModifyAmountActivity(
        DocumentSelectedForModifyAmountActivity arg0) {
    }

    @Override
    public void injectRouteVisitsActivity(RouteVisitsActivity arg0) {
    }

    @Override
    public void injectClientViewActivity(ClientViewActivity arg0) {
    }

    @Override
    public void injectBalancingAndBreakdownActivity(BalancingAndBreakdownActivity arg0) {
    }

    @Override
    public void injectDocumentPartialActivity(DocumentPartialActivity arg0) {
    }

    @Override
    public void injectPaymentsByClientActivity(PaymentsByClientActivity arg0) {
    }

    @Override
    public void injectDocumentReturnPartialActivity(DocumentReturnPartialActivity arg0) {
    }

    @Override
    public void injectPrintDocumentActivity(PrintDocumentActivity arg0) {
    }

    @Override
    public void injectSerialCompanyRegisterActivity(SerialCompanyRegisterActivity arg0) {
    }

    @Override
    public void injectPaymentMethodActivity(PaymentMethodActivity arg0) {
    }

    @Override
    public void injectReasonReturnProductActivity(ReasonReturnProductActivity arg0) {
    }

    @Override
    public void injectDocumentSelectedForPayActivity(DocumentSelectedForPayActivity arg0) {
    }

    @Override
    public void injectClientDocumentDetailActivity(ClientDocumentDetailActivity arg0) {
    }

    @Override
    public void injectMapRouteActivity(MapRouteActivity arg0) {
    }

    @Override
    public void injectProductDeliveredActivity(ProductDeliveredActivity arg0) {
    }

    @Override
    public void injectPrintInvoiceActivity(PrintInvoiceActivity arg0) {
    }

    @Override
    public void injectWebSocketActivity(WebSocketActivity arg0) {
    }

    @Override
    public void injectAuditLogActivity(AuditLogActivity arg0) {
    }

    @Override
    public void injectSendHistoryActivity(SendHistoryActivity arg0) {
    }

    @Override
    public void injectPendingSendActivity(PendingSendActivity arg0) {
    }

    /**
     * Each call wraps the current key set and a new ViewModelCBuilder. Hilt's factory checks a
     * requested class against the keys to decide whether to handle it, and uses the builder to
     * create a new view-model component for each view model it builds.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Thirty keys, one for each entry in ViewModelCImpl.getHiltViewModelMap; the argument 30
      // sizes the builder up front. A new view model needs a key here and an entry in that map.
      // Without the key, the factory will not treat the class as injectable; without the map
      // entry, the factory has no provider to call.
      return SetBuilder.<String>newSetBuilder(30).add(AuditLogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BalancingAndBreakdownViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientDocumentDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientDocumentReturnViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientListOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientViewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DocumentPartialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DocumentReturnPartialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DocumentSelectedForModifyAmountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DocumentSelectedForPayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DownloadSincronizeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InitialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapClientLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentMethodActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentsByClientViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PendingSendViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrintDocumentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrintInvoiceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductDeliveredViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReasonReturnProductViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteVisitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SendHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SerialCompanyRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SincronizeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WebSocketViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder linked to this activity's retained parent rather than to the activity,
      // so view models built from it cannot reach activity-level objects.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per call, carrying this activity component as the fragment's
      // parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new view builder per call for views attached directly to the activity, with no fragment
      // in between.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Hilt creates one of these components for each view model instance. Its providers are not
  // memoized, and its private helper methods build repositories and use cases anew on every call.
  // Only the DAOs, the database, the API clients and the network helper, all fetched from the root
  // component, are shared between view models.
  public static final class ViewModelCImpl extends MvvmAppDelivery_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is filled in initialize and later exposed through getHiltViewModelMap
     * under the class name of the view model it builds.
     */
    private Provider<AuditLogViewModel> auditLogViewModelProvider;

    private Provider<BalancingAndBreakdownViewModel> balancingAndBreakdownViewModelProvider;

    private Provider<ClientDocumentDetailViewModel> clientDocumentDetailViewModelProvider;

    private Provider<ClientDocumentReturnViewModel> clientDocumentReturnViewModelProvider;

    private Provider<ClientListOrderViewModel> clientListOrderViewModelProvider;

    private Provider<ClientViewViewModel> clientViewViewModelProvider;

    private Provider<ConfigurationViewModel> configurationViewModelProvider;

    private Provider<DocumentPartialViewModel> documentPartialViewModelProvider;

    private Provider<DocumentReturnPartialViewModel> documentReturnPartialViewModelProvider;

    private Provider<DocumentSelectedForModifyAmountViewModel> documentSelectedForModifyAmountViewModelProvider;

    private Provider<DocumentSelectedForPayViewModel> documentSelectedForPayViewModelProvider;

    private Provider<DownloadSincronizeViewModel> downloadSincronizeViewModelProvider;

    private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private Provider<InitialViewModel> initialViewModelProvider;

    private Provider<LoginViewViewModel> loginViewViewModelProvider;

    private Provider<MapClientLocationViewModel> mapClientLocationViewModelProvider;

    private Provider<MapRouteViewModel> mapRouteViewModelProvider;

    private Provider<PaymentMethodActivityViewModel> paymentMethodActivityViewModelProvider;

    private Provider<PaymentsByClientViewModel> paymentsByClientViewModelProvider;

    private Provider<PendingSendViewModel> pendingSendViewModelProvider;

    private Provider<PrintDocumentViewModel> printDocumentViewModelProvider;

    private Provider<PrintInvoiceViewModel> printInvoiceViewModelProvider;

    private Provider<ProductDeliveredViewModel> productDeliveredViewModelProvider;

    private Provider<ReasonReturnProductViewModel> reasonReturnProductViewModelProvider;

    private Provider<RouteVisitsViewModel> routeVisitsViewModelProvider;

    private Provider<SendHistoryViewModel> sendHistoryViewModelProvider;

    private Provider<SerialCompanyRegisterViewModel> serialCompanyRegisterViewModelProvider;

    private Provider<SincronizeViewModel> sincronizeViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<WebSocketViewModel> webSocketViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // initialize must finish before getHiltViewModelMap is used, because the map captures these
      // fields as they are when it is built; running it any later would put null providers into
      // the map.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call builds a new VisitRepository and a new LiquidationRepository; only the DAOs and
     * API client behind them are shared.
     */
    private RouteVisitsUseCase routeVisitsUseCase() {
      return new RouteVisitsUseCase(visitRepository(), liquidationRepository());
    }

    private VisitRepository visitRepository() {
      // Every argument has a different DAO type, so this call only compiles when the order matches
      // VisitRepository's constructor. Each DAO comes from a memoized root provider, so every
      // VisitRepository sees the same DAO objects.
      return new VisitRepository(singletonCImpl.ClientVisitDaoProvider.get(), singletonCImpl.historyDocumentDaoProvider.get(), singletonCImpl.DeliveryInvoiceDaoProvider.get(), singletonCImpl.VoucherInvoicesDaoProvider.get(), singletonCImpl.returnDaoProvider.get(), singletonCImpl.provideLiquidationDaoProvider.get(), singletonCImpl.provideInvoiceDaoProvider.get(), singletonCImpl.provideDocLiquidationDaoProvider.get(), singletonCImpl.CustomerUpdateLocationDaoProvider.get(), singletonCImpl.provideClientDaoProvider.get());
    }

    private LiquidationRepository liquidationRepository() {
      // This is the heaviest dependency in the component: a new LiquidationService plus
      // twenty-four shared DAOs. Most use cases below call this method, so one view model often
      // ends up holding several LiquidationRepository objects that wrap identical DAOs.
      return new LiquidationRepository(liquidationService(), singletonCImpl.provideLiquidationDaoProvider.get(), singletonCImpl.provideInvoiceDaoProvider.get(), singletonCImpl.provideInvoiceDetailDaoProvider.get(), singletonCImpl.provideSellerDaoProvider.get(), singletonCImpl.provideClientDaoProvider.get(), singletonCImpl.provideProductDaoProvider.get(), singletonCImpl.provideSyncronizeDaoProvider.get(), singletonCImpl.provideDocLiquidationDaoProvider.get(), singletonCImpl.reasonReturnDaoProvider.get(), singletonCImpl.returnDaoProvider.get(), singletonCImpl.detailReturnDaoProvider.get(), singletonCImpl.unitsDaoProvider.get(), singletonCImpl.unitDetailDaoProvider.get(), singletonCImpl.UserDaoProvider.get(), singletonCImpl.CompanyDaoProvider.get(), singletonCImpl.CxcInvoiceDaoProvider.get(), singletonCImpl.TypeReasonReturnDaoProvider.get(), singletonCImpl.CxcRouteDaoProvider.get(), singletonCImpl.CxcCollectorDaoProvider.get(), singletonCImpl.CxcDeliveryDaoProvider.get(), singletonCImpl.CntrecenDaoProvider.get(), singletonCImpl.DeliveryInvoiceDaoProvider.get(), singletonCImpl.VoucherInvoicesDaoProvider.get(), singletonCImpl.ConfigurationUserDaoProvider.get());
    }

    private LiquidationService liquidationService() {
      // A new wrapper per call around the single LiquidationApiClient, which sits on the Retrofit
      // instance from provideRetrofitProvider and not on the update one.
      return new LiquidationService(singletonCImpl.provideLiquidationApiClientProvider.get());
    }

    private UpdateAppUseCase updateAppUseCase() {
      // Each UpdateAppUseCase gets its own UpdateRepository, and with it its own UpdateService.
      return new UpdateAppUseCase(updateRepository());
    }

    private UpdateRepository updateRepository() {
      // Network access goes through UpdateService, so this repository's calls use the second
      // Retrofit instance (provideRetrofitUpdateProvider). It mixes that with five shared DAOs.
      return new UpdateRepository(singletonCImpl.returnDaoProvider.get(), singletonCImpl.VoucherInvoicesDaoProvider.get(), singletonCImpl.DeliveryInvoiceDaoProvider.get(), singletonCImpl.historyDocumentDaoProvider.get(), singletonCImpl.provideInvoiceDaoProvider.get(), updateService());
    }

    private UpdateService updateService() {
      // Wraps the single UpdateApiClient; the wrapper is new each time, while the client is
      // memoized in the root component.
      return new UpdateService(singletonCImpl.provideUpdateApiClientProvider.get());
    }

    private SyncronizeUseCase syncronizeUseCase() {
      // The two repositories each build their own LiquidationService, so one SyncronizeUseCase
      // holds two service wrappers over the same API client.
      return new SyncronizeUseCase(liquidationRepository(), bankAndAccountRepository());
    }

    private BankAndAccountRepository bankAndAccountRepository() {
      // Uses the same LiquidationService type as liquidationRepository but gets a separate
      // instance. The bank, account and voucher DAOs it receives are the shared root ones.
      return new BankAndAccountRepository(liquidationService(), singletonCImpl.CxcBankDaoProvider.get(), singletonCImpl.BankAccountDaoProvider.get(), singletonCImpl.CntrecenDaoProvider.get(), singletonCImpl.VoucherInvoicesDaoProvider.get(), singletonCImpl.VoucherDetailDaoProvider.get());
    }

    private DeleteDataBaseRepository deleteDataBaseRepository() {
      // Receives the database itself alongside twenty-three DAOs. All of them come from the
      // memoized database provider, so the DAOs and the database object passed here refer to the
      // same Room instance.
      return new DeleteDataBaseRepository(singletonCImpl.VoucherInvoicesDaoProvider.get(), singletonCImpl.returnDaoProvider.get(), singletonCImpl.DeliveryInvoiceDaoProvider.get(), singletonCImpl.provideLiquidationDaoProvider.get(), singletonCImpl.BankAccountDaoProvider.get(), singletonCImpl.provideClientDaoProvider.get(), singletonCImpl.ClientVisitDaoProvider.get(), singletonCImpl.CxcBankDaoProvider.get(), singletonCImpl.CxcRouteDaoProvider.get(), singletonCImpl.DetailDeliveryInvoiceDaoProvider.get(), singletonCImpl.detailReturnDaoProvider.get(), singletonCImpl.provideDocLiquidationDaoProvider.get(), singletonCImpl.historyDocumentDaoProvider.get(), singletonCImpl.provideInvoiceDetailDaoProvider.get(), singletonCImpl.provideInvoiceDaoProvider.get(), singletonCImpl.provideProductDaoProvider.get(), singletonCImpl.reasonReturnDaoProvider.get(), singletonCImpl.provideSellerDaoProvider.get(), singletonCImpl.provideSyncronizeDaoProvider.get(), singletonCImpl.TypeReasonReturnDaoProvider.get(), singletonCImpl.unitDetailDaoProvider.get(), singletonCImpl.unitsDaoProvider.get(), singletonCImpl.VoucherDetailDaoProvider.get(), singletonCImpl.provideRoomProvider.get());
    }

    private AuditExportUseCase auditExportUseCase() {
      // The application Context comes from the same module the root builder required.
      // getLiquidationUseCase builds its own three repositories underneath this use case.
      return new AuditExportUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getLiquidationUseCase());
    }

    private GetLiquidationUseCase getLiquidationUseCase() {
      // Three new repositories per call: liquidation, visit and delete. Use cases that call this
      // method several times get separate copies of each.
      return new GetLiquidationUseCase(liquidationRepository(), visitRepository(), deleteDataBaseRepository());
    }

    private AuditReconcileUseCase auditReconcileUseCase() {
      // Wraps a new DownloadSincronizeUseCase, so two reconcile use cases never share one download
      // use case instance.
      return new AuditReconcileUseCase(downloadSincronizeUseCase());
    }

    private DownloadSincronizeUseCase downloadSincronizeUseCase() {
      // Assembles five repositories. Worked count: saveLiquidationRepository,
      // liquidationRepository and bankAndAccountRepository each build a LiquidationService, so one
      // DownloadSincronizeUseCase holds three service wrappers over the single
      // LiquidationApiClient.
      return new DownloadSincronizeUseCase(saveLiquidationRepository(), liquidationRepository(), visitRepository(), bankAndAccountRepository(), actionDocumentRepository());
    }

    private SaveLiquidationRepository saveLiquidationRepository() {
      // Needs only the network service and no DAO, so it touches the liquidation API and never the
      // local database directly.
      return new SaveLiquidationRepository(liquidationService());
    }

    private ActionDocumentRepository actionDocumentRepository() {
      // Built only from shared DAOs with no network service; its work stays on the local database.
      return new ActionDocumentRepository(singletonCImpl.DetailDeliveryInvoiceDaoProvider.get(), singletonCImpl.DeliveryInvoiceDaoProvider.get(), singletonCImpl.provideProductDaoProvider.get(), singletonCImpl.provideInvoiceDetailDaoProvider.get(), singletonCImpl.returnDaoProvider.get(), singletonCImpl.CompanyDaoProvider.get());
    }

    private ReloadAmountForInvoiceUseCase reloadAmountForInvoiceUseCase() {
      // Pairs a bank-and-account repository with a liquidation repository, which means two
      // LiquidationService wrappers per instance.
      return new ReloadAmountForInvoiceUseCase(bankAndAccountRepository(), liquidationRepository());
    }

    private ClientUseCase clientUseCase() {
      // The thinnest liquidation-based use case: one LiquidationRepository and nothing else.
      return new ClientUseCase(liquidationRepository());
    }

    private HistoryUseCase historyUseCase() {
      // Combines liquidation and visit data; each call brings its own pair of repositories.
      return new HistoryUseCase(liquidationRepository(), visitRepository());
    }

    private GetVoucherUseCase getVoucherUseCase() {
      return new GetVoucherUseCase(bankAndAccountRepository());
    }

    private DetailLiquidationUseCase detailLiquidationUseCase() {
      return new DetailLiquidationUseCase(liquidationRepository());
    }

    private CxcByClientUseCase cxcByClientUseCase() {
      return new CxcByClientUseCase(liquidationRepository());
    }

    private ReasonReturnUseCase reasonReturnUseCase() {
      return new ReasonReturnUseCase(liquidationRepository());
    }

    private ClientSyncRepository clientSyncRepository() {
      // Here a repository is built on top of a use case, so the dependency runs from the domain
      // repository down into ClientUseCase and then into LiquidationRepository.
      return new ClientSyncRepository(clientUseCase());
    }

    private ProductSyncRepository productSyncRepository() {
      // ProductCase and ClientUseCase each bring their own LiquidationRepository, so one
      // ProductSyncRepository holds two.
      return new ProductSyncRepository(productCase(), clientUseCase());
    }

    private ProductCase productCase() {
      return new ProductCase(liquidationRepository());
    }

    private DetailUnitSyncRepository detailUnitSyncRepository() {
      // Combines the synchronize use case (two repositories) with a product use case (one more),
      // all over the same shared DAOs.
      return new DetailUnitSyncRepository(syncronizeUseCase(), productCase());
    }

    private DetailInvoiceRepository detailInvoiceRepository() {
      return new DetailInvoiceRepository(detailLiquidationUseCase());
    }

    private DocLiquidationRepository docLiquidationRepository() {
      // Delegates to a fresh GetLiquidationUseCase, so it has its own liquidation, visit and
      // delete repositories.
      return new DocLiquidationRepository(getLiquidationUseCase());
    }

    private InvoiceAndSellerRepository invoiceAndSellerRepository() {
      // Pairs detail and header use cases; they are built independently and do not share
      // repository instances.
      return new InvoiceAndSellerRepository(detailLiquidationUseCase(), getLiquidationUseCase());
    }

    private PaymentMethodUseCase paymentMethodUseCase() {
      // Bank data and liquidation data are combined here, each through its own newly built
      // repository.
      return new PaymentMethodUseCase(bankAndAccountRepository(), liquidationRepository());
    }

    private PrintDocumentUseCase printDocumentUseCase() {
      // Mixes a liquidation repository with the DAO-only action document repository used for
      // printing.
      return new PrintDocumentUseCase(liquidationRepository(), actionDocumentRepository());
    }

    private ProductDeliveredUseCase productDeliveredUseCase() {
      return new ProductDeliveredUseCase(liquidationRepository(), actionDocumentRepository());
    }

    private BalancingAndBreakdownUseCase balancingAndBreakdownUseCase() {
      // Depends only on visit data; no network service sits underneath this use case.
      return new BalancingAndBreakdownUseCase(visitRepository());
    }

    private ClientDocumentDetialUseCase clientDocumentDetialUseCase() {
      return new ClientDocumentDetialUseCase(liquidationRepository(), actionDocumentRepository());
    }

    private LoginViewUseCase loginViewUseCase() {
      // Login checks go through a single LiquidationRepository, and so through the shared user and
      // configuration DAOs.
      return new LoginViewUseCase(liquidationRepository());
    }

    private ClientListOrderUseCase clientListOrderUseCase() {
      return new ClientListOrderUseCase(liquidationRepository(), visitRepository());
    }

    private ResendPendingUseCase resendPendingUseCase() {
      // Builds its own DownloadSincronizeUseCase, separate from any instance held by a reconcile
      // use case in the same view model.
      return new ResendPendingUseCase(downloadSincronizeUseCase());
    }

    private DeleteDataUseCase deleteDataUseCase() {
      // Pairs deletion with reconciliation, so building this use case also pulls in the whole
      // download-sync chain through auditReconcileUseCase.
      return new DeleteDataUseCase(deleteDataBaseRepository(), auditReconcileUseCase());
    }

    private CancellingTheActionsUseCase cancellingTheActionsUseCase() {
      // Goes through updateRepository, so its network calls use the update Retrofit instance
      // rather than the liquidation one.
      return new CancellingTheActionsUseCase(updateRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 29 must match the case labels in SwitchingProvider.get(), one for each field. A
      // wrong id here would quietly build a different view model class, and the unchecked (T) cast
      // in get() would not catch it.
      this.auditLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.balancingAndBreakdownViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.clientDocumentDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.clientDocumentReturnViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.clientListOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.clientViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.configurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.documentPartialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.documentReturnPartialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.documentSelectedForModifyAmountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.documentSelectedForPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.downloadSincronizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.initialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mapClientLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.mapRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.paymentMethodActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.paymentsByClientViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.pendingSendViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.printDocumentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.printInvoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.productDeliveredViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.reasonReturnProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.routeVisitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.sendHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.serialCompanyRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.sincronizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.updateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      // The last id, 29, is the highest case label, so every id assigned here has a matching
      // branch and the default branch is never reached from this method.
      this.webSocketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw (Provider) casts are needed because each
      // field is typed to its concrete view model while the map wants Provider<ViewModel>. A new
      // map is built on every call, but it wraps the same provider objects created in initialize.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(30).put("com.example.app_delivery_mvvm.audit.ui.AuditLogViewModel", ((Provider) auditLogViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.BalancingAndBreakdownViewModel", ((Provider) balancingAndBreakdownViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentDetailViewModel", ((Provider) clientDocumentDetailViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentReturnViewModel", ((Provider) clientDocumentReturnViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel", ((Provider) clientListOrderViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientViewViewModel", ((Provider) clientViewViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel", ((Provider) configurationViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.DocumentPartialViewModel", ((Provider) documentPartialViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentReturnPartialViewModel", ((Provider) documentReturnPartialViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForModifyAmountViewModel", ((Provider) documentSelectedForModifyAmountViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel", ((Provider) documentSelectedForPayViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel", ((Provider) downloadSincronizeViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.ViewFragmentViewModel.HomeFragmentViewModel", ((Provider) homeFragmentViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.InitialViewModel", ((Provider) initialViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.LoginViewViewModel", ((Provider) loginViewViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapClientLocationViewModel", ((Provider) mapClientLocationViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapRouteViewModel", ((Provider) mapRouteViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PaymentMethodActivityViewModel", ((Provider) paymentMethodActivityViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PaymentsByClientViewModel", ((Provider) paymentsByClientViewModelProvider)).put("com.example.app_delivery_mvvm.audit.ui.PendingSendViewModel", ((Provider) pendingSendViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PrintDocumentViewModel", ((Provider) printDocumentViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PrintInvoiceViewModel", ((Provider) printInvoiceViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ProductDeliveredViewModel", ((Provider) productDeliveredViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ReasonReturnProductViewModel", ((Provider) reasonReturnProductViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.RouteVisitsViewModel", ((Provider) routeVisitsViewModelProvider)).put("com.example.app_delivery_mvvm.audit.ui.SendHistoryViewModel", ((Provider) sendHistoryViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.SerialCompanyRegisterViewModel", ((Provider) serialCompanyRegisterViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel", ((Provider) sincronizeViewModelProvider)).put("com.example.app_delivery_mvvm.ui.viewmodel.UpdateViewModel", ((Provider) updateViewModelProvider)).put("com.example.app_delivery_mvvm.di.WebSockets.WebSocketViewModel", ((Provider) webSocketViewModelProvider)).build();
    }

    /**
     * A single class serves all thirty view-model bindings, choosing what to build by its id. It
     * keeps the component reference so each branch can call the component's helper methods.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it selects the branch in get() and so ties this provider to one
       * view model class.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // get() is not memoized: every call runs the matching branch and returns a new view model
        // together with new use cases and repositories.
        switch (id) {
          case 0: // com.example.app_delivery_mvvm.audit.ui.AuditLogViewModel 
          // Builds the export use case, which reaches local data through the three repositories
          // created by getLiquidationUseCase.
          return (T) new AuditLogViewModel(viewModelCImpl.auditExportUseCase());

          case 1: // com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.BalancingAndBreakdownViewModel 
          // Both use cases build their own VisitRepository, so this view model holds two visit
          // repositories over the same DAOs.
          return (T) new BalancingAndBreakdownViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.balancingAndBreakdownUseCase());

          case 2: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentDetailViewModel 
          // Five use cases, each with its own repositories. Both reloadAmountForInvoiceUseCase and
          // getVoucherUseCase include a bank-and-account repository, so there are two of those
          // here.
          return (T) new ClientDocumentDetailViewModel(viewModelCImpl.clientListOrderUseCase(), viewModelCImpl.clientDocumentDetialUseCase(), viewModelCImpl.historyUseCase(), viewModelCImpl.getVoucherUseCase(), viewModelCImpl.reloadAmountForInvoiceUseCase());

          case 3: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentReturnViewModel 
          // Three use cases, all reading the same shared DAOs through separately built liquidation
          // and visit repositories.
          return (T) new ClientDocumentReturnViewModel(viewModelCImpl.reasonReturnUseCase(), viewModelCImpl.historyUseCase(), viewModelCImpl.clientListOrderUseCase());

          case 4: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel 
          // Worked count: clientListOrderUseCase, historyUseCase, reloadAmountForInvoiceUseCase,
          // paymentMethodUseCase, clientDocumentDetialUseCase and detailLiquidationUseCase each
          // build one LiquidationRepository, giving six. Adding the two bank-and-account
          // repositories gives eight LiquidationService wrappers, all over one
          // LiquidationApiClient.
          return (T) new ClientListOrderViewModel(viewModelCImpl.clientListOrderUseCase(), viewModelCImpl.historyUseCase(), viewModelCImpl.reloadAmountForInvoiceUseCase(), viewModelCImpl.paymentMethodUseCase(), viewModelCImpl.cancellingTheActionsUseCase(), viewModelCImpl.clientDocumentDetialUseCase(), viewModelCImpl.detailLiquidationUseCase());

          case 5: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientViewViewModel 
          // Route, history and client-list use cases; each builds its own VisitRepository or
          // LiquidationRepository pair as needed.
          return (T) new ClientViewViewModel(viewModelCImpl.routeVisitsUseCase(), viewModelCImpl.historyUseCase(), viewModelCImpl.clientListOrderUseCase());

          case 6: // com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel 
          // Mixes view-model-scoped objects with the root NetworkRepository, which is shared
          // app-wide. CryptoEngine is created directly with new, so each ConfigurationViewModel
          // gets its own engine.
          return (T) new ConfigurationViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.deleteDataUseCase(), singletonCImpl.provideNetworkRepositoryProvider.get(), viewModelCImpl.updateAppUseCase(), viewModelCImpl.loginViewUseCase(), new CryptoEngine());

          case 7: // com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.DocumentPartialViewModel 
          // Depends only on the print use case, so it touches the liquidation repository and the
          // DAO-only action document repository.
          return (T) new DocumentPartialViewModel(viewModelCImpl.printDocumentUseCase());

          case 8: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentReturnPartialViewModel 
          // The client-list, document-detail and product-delivered use cases each bring their own
          // liquidation repository, giving three here.
          return (T) new DocumentReturnPartialViewModel(viewModelCImpl.clientListOrderUseCase(), viewModelCImpl.clientDocumentDetialUseCase(), viewModelCImpl.productDeliveredUseCase());

          case 9: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForModifyAmountViewModel 
          // Takes no constructor dependencies, so this view model reaches no repository through
          // this component.
          return (T) new DocumentSelectedForModifyAmountViewModel();

          case 10: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel 
          // Combines four use cases, two of them built on bank-and-account repositories (reload
          // and voucher).
          return (T) new DocumentSelectedForPayViewModel(viewModelCImpl.clientListOrderUseCase(), viewModelCImpl.reloadAmountForInvoiceUseCase(), viewModelCImpl.cxcByClientUseCase(), viewModelCImpl.getVoucherUseCase());

          case 11: // com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel 
          // Worked count: one DownloadSincronizeUseCase is passed directly, one sits inside
          // auditReconcileUseCase, and one sits inside deleteDataUseCase's reconcile use case.
          // That makes three separate instances in a single DownloadSincronizeViewModel.
          return (T) new DownloadSincronizeViewModel(viewModelCImpl.downloadSincronizeUseCase(), viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.clientDocumentDetialUseCase(), viewModelCImpl.clientListOrderUseCase(), viewModelCImpl.reloadAmountForInvoiceUseCase(), viewModelCImpl.deleteDataUseCase(), viewModelCImpl.auditReconcileUseCase());

          case 12: // com.example.app_delivery_mvvm.ui.viewmodel.ViewFragmentViewModel.HomeFragmentViewModel 
          // This case has the same constructor shape as InitialViewModel, but each view model gets
          // its own use case instances.
          return (T) new HomeFragmentViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.routeVisitsUseCase());

          case 13: // com.example.app_delivery_mvvm.ui.viewmodel.InitialViewModel 
          return (T) new InitialViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.routeVisitsUseCase());

          case 14: // com.example.app_delivery_mvvm.ui.viewmodel.LoginViewViewModel 
          // Gets its own CryptoEngine instance, distinct from any held by a
          // ConfigurationViewModel.
          return (T) new LoginViewViewModel(viewModelCImpl.loginViewUseCase(), new CryptoEngine());

          case 15: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapClientLocationViewModel 
          // Reads routes through a single visit and liquidation repository pair.
          return (T) new MapClientLocationViewModel(viewModelCImpl.routeVisitsUseCase());

          case 16: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.MapRouteViewModel 
          return (T) new MapRouteViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.routeVisitsUseCase());

          case 17: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PaymentMethodActivityViewModel 
          // The payment, liquidation and history use cases each bring their own
          // LiquidationRepository.
          return (T) new PaymentMethodActivityViewModel(viewModelCImpl.paymentMethodUseCase(), viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.historyUseCase());

          case 18: // com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PaymentsByClientViewModel 
          // Depends only on the payment method use case, so it holds one bank-and-account
          // repository and one liquidation repository.
          return (T) new PaymentsByClientViewModel(viewModelCImpl.paymentMethodUseCase());

          case 19: // com.example.app_delivery_mvvm.audit.ui.PendingSendViewModel 
          // auditReconcileUseCase and resendPendingUseCase each build their own
          // DownloadSincronizeUseCase, so the two share no use-case instance even inside one view
          // model.
          return (T) new PendingSendViewModel(viewModelCImpl.auditReconcileUseCase(), viewModelCImpl.resendPendingUseCase());

          case 20: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PrintDocumentViewModel 
          return (T) new PrintDocumentViewModel(viewModelCImpl.printDocumentUseCase());

          case 21: // com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel.PrintInvoiceViewModel 
          // This case has the same dependency as PrintDocumentViewModel, but each gets a
          // separately built print use case.
          return (T) new PrintInvoiceViewModel(viewModelCImpl.printDocumentUseCase());

          case 22: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ProductDeliveredViewModel 
          // The detail and delivered use cases each include their own DAO-only action document
          // repository, so two of those are built here.
          return (T) new ProductDeliveredViewModel(viewModelCImpl.clientDocumentDetialUseCase(), viewModelCImpl.productDeliveredUseCase(), viewModelCImpl.historyUseCase(), viewModelCImpl.clientListOrderUseCase());

          case 23: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ReasonReturnProductViewModel 
          return (T) new ReasonReturnProductViewModel(viewModelCImpl.reasonReturnUseCase(), viewModelCImpl.historyUseCase(), viewModelCImpl.clientDocumentDetialUseCase(), viewModelCImpl.clientListOrderUseCase());

          case 24: // com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.RouteVisitsViewModel 
          // The route-visits and client use cases read the same shared DAOs through separately
          // built repositories.
          return (T) new RouteVisitsViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.routeVisitsUseCase(), viewModelCImpl.clientUseCase());

          case 25: // com.example.app_delivery_mvvm.audit.ui.SendHistoryViewModel 
          // Built with no arguments, so it draws nothing from this component.
          return (T) new SendHistoryViewModel();

          case 26: // com.example.app_delivery_mvvm.ui.viewmodel.SerialCompanyRegisterViewModel 
          // Only the update use case, so all its network access goes through the update Retrofit
          // instance.
          return (T) new SerialCompanyRegisterViewModel(viewModelCImpl.updateAppUseCase());

          case 27: // com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel 
          return (T) new SincronizeViewModel(viewModelCImpl.getLiquidationUseCase(), viewModelCImpl.productCase(), viewModelCImpl.syncronizeUseCase(), new EmailServiceUseCase(), viewModelCImpl.clientSyncRepository(), viewModelCImpl.productSyncRepository(), viewModelCImpl.detailUnitSyncRepository(), viewModelCImpl.docLiquidationRepository(), viewModelCImpl.downloadSincronizeUseCase(), viewModelCImpl.invoiceAndSellerRepository(), viewModelCImpl.detailInvoiceRepository(), viewModelCImpl.updateAppUseCase(), singletonCImpl.PragmaDaoProvider.get(), viewModelCImpl.deleteDataUseCase(), viewModelCImpl.auditReconcileUseCase());

          case 28: // com.example.app_delivery_mvvm.ui.viewmodel.UpdateViewModel 
          // Combines update, route and synchronize use cases, so it uses both Retrofit instances
          // through different services.
          return (T) new UpdateViewModel(viewModelCImpl.updateAppUseCase(), viewModelCImpl.routeVisitsUseCase(), viewModelCImpl.syncronizeUseCase());

          case 29: // com.example.app_delivery_mvvm.di.WebSockets.WebSocketViewModel 
          // Takes no constructor dependencies, like SendHistoryViewModel.
          return (T) new WebSocketViewModel();

          // Reached only for an id outside 0 to 29. initialize never passes one, so this branch
          // guards against a mismatch between the ids and the case labels.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // The parent of activity and view-model components. Its only binding is the retained lifecycle,
  // memoized so every holder of this component sees the same lifecycle object.
  public static final class ActivityRetainedCImpl extends MvvmAppDelivery_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Installs the lifecycle provider before any child builder can be handed out, so
      // getActivityRetainedLifecycle never sees a null field.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the first get() create the lifecycle; later calls return that same
      // object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per call, all sharing this retained component as parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the memoized lifecycle; the first call on this component creates it.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same switch-by-id scheme as the other providers, here with a single binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Calls the library's lifecycle factory; DoubleCheck around this provider ensures it
          // runs at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring mismatch, since initialize passes only 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component that keeps only the root as parent and binds nothing of its own.
  public static final class ServiceCImpl extends MvvmAppDelivery_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // The root component. Every provider below is wrapped in DoubleCheck, so each binding is created
  // once on first request and shared by all child components built from this instance.
  public static final class SingletonCImpl extends MvvmAppDelivery_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every DAO provider calls get() on this one. The first DAO request therefore opens the
     * database, and later ones reuse it.
     */
    private Provider<DeliveryDataBase> provideRoomProvider;

    private Provider<LiquidationDao> provideLiquidationDaoProvider;

    /**
     * Retrofit instance behind LiquidationApiClient; a separate field of the same type feeds
     * UpdateApiClient.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LiquidationApiClient> provideLiquidationApiClientProvider;

    private Provider<InvoiceDao> provideInvoiceDaoProvider;

    private Provider<InvoiceDetailDao> provideInvoiceDetailDaoProvider;

    private Provider<SellerDao> provideSellerDaoProvider;

    private Provider<ClientDao> provideClientDaoProvider;

    private Provider<ProductDao> provideProductDaoProvider;

    private Provider<SyncronizeDao> provideSyncronizeDaoProvider;

    private Provider<DocLiquidacionDao> provideDocLiquidationDaoProvider;

    private Provider<ReasonReturnDao> reasonReturnDaoProvider;

    private Provider<ReturnDao> returnDaoProvider;

    private Provider<DetailReturnDao> detailReturnDaoProvider;

    private Provider<UnitsDao> unitsDaoProvider;

    private Provider<UnitDetailDao> unitDetailDaoProvider;

    private Provider<UserDao> UserDaoProvider;

    private Provider<CompanyDao> CompanyDaoProvider;

    private Provider<CxcInvoiceDao> CxcInvoiceDaoProvider;

    private Provider<TypeReasonReturnDao> TypeReasonReturnDaoProvider;

    private Provider<CxcRouteDao> CxcRouteDaoProvider;

    private Provider<CxcCollectorDao> CxcCollectorDaoProvider;

    private Provider<CxcDeliveryDao> CxcDeliveryDaoProvider;

    private Provider<CntrecenDao> CntrecenDaoProvider;

    private Provider<DeliveryInvoiceDao> DeliveryInvoiceDaoProvider;

    private Provider<VoucherInvoicesDao> VoucherInvoicesDaoProvider;

    private Provider<ConfigurationUserDao> ConfigurationUserDaoProvider;

    private Provider<ClientVisitDao> ClientVisitDaoProvider;

    private Provider<HistoryDocumentDao> historyDocumentDaoProvider;

    private Provider<CustomerUpdateLocationDao> CustomerUpdateLocationDaoProvider;

    private Provider<BankAccountDao> BankAccountDaoProvider;

    private Provider<CxcBankDao> CxcBankDaoProvider;

    private Provider<DetailDeliveryInvoiceDao> DetailDeliveryInvoiceDaoProvider;

    private Provider<VoucherDetailDao> VoucherDetailDaoProvider;

    /**
     * Second Retrofit binding of the same type as provideRetrofitProvider, kept in its own field.
     * Swapping the two fields in a provider call would still compile but would point a client at
     * the other Retrofit instance.
     */
    private Provider<Retrofit> provideRetrofitUpdateProvider;

    private Provider<UpdateApiClient> provideUpdateApiClientProvider;

    /**
     * Built from the application Context and shared app-wide; among the view models, only
     * ConfigurationViewModel takes it.
     */
    private Provider<NetworkRepository> provideNetworkRepositoryProvider;

    /**
     * Among the view models, only SincronizeViewModel draws on this DAO, and it gets the same
     * memoized instance as any other caller.
     */
    private Provider<PragmaDao> PragmaDaoProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize only installs lazy providers, so constructing the root component neither opens
      // the database nor creates a Retrofit instance.
      initialize(applicationContextModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The assignment order differs from the ids (the database is id 1 and its first DAO is id
      // 0), and it does not matter: each SwitchingProvider reads sibling fields only inside get(),
      // after initialize has set them all.
      this.provideRoomProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryDataBase>(singletonCImpl, 1));
      this.provideLiquidationDaoProvider = DoubleCheck.provider(new SwitchingProvider<LiquidationDao>(singletonCImpl, 0));
      // Retrofit (id 3) is assigned just before the API client (id 2) that reads it, but only the
      // fact that both are set before any get() matters.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideLiquidationApiClientProvider = DoubleCheck.provider(new SwitchingProvider<LiquidationApiClient>(singletonCImpl, 2));
      this.provideInvoiceDaoProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceDao>(singletonCImpl, 4));
      this.provideInvoiceDetailDaoProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceDetailDao>(singletonCImpl, 5));
      this.provideSellerDaoProvider = DoubleCheck.provider(new SwitchingProvider<SellerDao>(singletonCImpl, 6));
      this.provideClientDaoProvider = DoubleCheck.provider(new SwitchingProvider<ClientDao>(singletonCImpl, 7));
      this.provideProductDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProductDao>(singletonCImpl, 8));
      this.provideSyncronizeDaoProvider = DoubleCheck.provider(new SwitchingProvider<SyncronizeDao>(singletonCImpl, 9));
      this.provideDocLiquidationDaoProvider = DoubleCheck.provider(new SwitchingProvider<DocLiquidacionDao>(singletonCImpl, 10));
      this.reasonReturnDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReasonReturnDao>(singletonCImpl, 11));
      this.returnDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReturnDao>(singletonCImpl, 12));
      this.detailReturnDaoProvider = DoubleCheck.provider(new SwitchingProvider<DetailReturnDao>(singletonCImpl, 13));
      this.unitsDaoProvider = DoubleCheck.provider(new SwitchingProvider<UnitsDao>(singletonCImpl, 14));
      this.unitDetailDaoProvider = DoubleCheck.provider(new SwitchingProvider<UnitDetailDao>(singletonCImpl, 15));
      this.UserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(singletonCImpl, 16));
      this.CompanyDaoProvider = DoubleCheck.provider(new SwitchingProvider<CompanyDao>(singletonCImpl, 17));
      this.CxcInvoiceDaoProvider = DoubleCheck.provider(new SwitchingProvider<CxcInvoiceDao>(singletonCImpl, 18));
      this.TypeReasonReturnDaoProvider = DoubleCheck.provider(new SwitchingProvider<TypeReasonReturnDao>(singletonCImpl, 19));
      this.CxcRouteDaoProvider = DoubleCheck.provider(new SwitchingProvider<CxcRouteDao>(singletonCImpl, 20));
      this.CxcCollectorDaoProvider = DoubleCheck.provider(new SwitchingProvider<CxcCollectorDao>(singletonCImpl, 21));
      this.CxcDeliveryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CxcDeliveryDao>(singletonCImpl, 22));
      this.CntrecenDaoProvider = DoubleCheck.provider(new SwitchingProvider<CntrecenDao>(singletonCImpl, 23));
      this.DeliveryInvoiceDaoProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryInvoiceDao>(singletonCImpl, 24));
      this.VoucherInvoicesDaoProvider = DoubleCheck.provider(new SwitchingProvider<VoucherInvoicesDao>(singletonCImpl, 25));
      this.ConfigurationUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationUserDao>(singletonCImpl, 26));
      this.ClientVisitDaoProvider = DoubleCheck.provider(new SwitchingProvider<ClientVisitDao>(singletonCImpl, 27));
      this.historyDocumentDaoProvider = DoubleCheck.provider(new SwitchingProvider<HistoryDocumentDao>(singletonCImpl, 28));
      this.CustomerUpdateLocationDaoProvider = DoubleCheck.provider(new SwitchingProvider<CustomerUpdateLocationDao>(singletonCImpl, 29));
      this.BankAccountDaoProvider = DoubleCheck.provider(new SwitchingProvider<BankAccountDao>(singletonCImpl, 30));
      this.CxcBankDaoProvider = DoubleCheck.provider(new SwitchingProvider<CxcBankDao>(singletonCImpl, 31));
      this.DetailDeliveryInvoiceDaoProvider = DoubleCheck.provider(new SwitchingProvider<DetailDeliveryInvoiceDao>(singletonCImpl, 32));
      this.VoucherDetailDaoProvider = DoubleCheck.provider(new SwitchingProvider<VoucherDetailDao>(singletonCImpl, 33));
      // The update Retrofit uses id 35 and feeds the UpdateApiClient at id 34; it never feeds the
      // liquidation client.
      this.provideRetrofitUpdateProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 35));
      this.provideUpdateApiClientProvider = DoubleCheck.provider(new SwitchingProvider<UpdateApiClient>(singletonCImpl, 34));
      // The network helper depends only on the Context, not on either Retrofit instance.
      this.provideNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRepository>(singletonCImpl, 36));
      this.PragmaDaoProvider = DoubleCheck.provider(new SwitchingProvider<PragmaDao>(singletonCImpl, 37));
    }

    /**
     * Leaves the application object untouched; no field on it is set from this component.
     */
    @Override
    public void injectMvvmAppDelivery(MvvmAppDelivery mvvmAppDelivery) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so this component contributes no value for the fragment context
      // flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained component builder per call; each retained component built from it shares
      // this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder per call, keeping this root component as parent.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public LiquidationDao liquidationDao() {
      // Lets code that holds the root component fetch the shared LiquidationDao directly. It
      // returns the same memoized instance the repositories receive.
      return provideLiquidationDaoProvider.get();
    }

    /**
     * Switch-by-id provider for all thirty-eight root bindings (ids 0 to 37). The root component
     * wraps each instance in DoubleCheck, so each branch runs at most once per root component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every DAO branch goes through provideRoomProvider.get() rather than building a database,
        // which is what keeps all DAOs on a single Room instance.
        switch (id) {
          case 0: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.LiquidationDao 
          // Whichever DAO is requested first triggers database creation through the memoized
          // database provider.
          return (T) RoomModule_ProvideLiquidationDaoFactory.provideLiquidationDao(singletonCImpl.provideRoomProvider.get());

          case 1: // com.example.app_delivery_mvvm.Data.database.DeliveryDataBase 
          // Built from the application Context rather than an activity, so the database lasts as
          // long as this root component.
          return (T) RoomModule_ProvideRoomFactory.provideRoom(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.example.app_delivery_mvvm.Data.network.LiquidationApiClient 
          // Reads the first Retrofit provider; the resulting client is shared by every
          // LiquidationService wrapper.
          return (T) NetworkModule_ProvideLiquidationApiClientFactory.provideLiquidationApiClient(singletonCImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Takes no arguments, so nothing from this component can change how this Retrofit
          // instance is configured.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit();

          case 4: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDao 
          return (T) RoomModule_ProvideInvoiceDaoFactory.provideInvoiceDao(singletonCImpl.provideRoomProvider.get());

          case 5: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDetailDao 
          return (T) RoomModule_ProvideInvoiceDetailDaoFactory.provideInvoiceDetailDao(singletonCImpl.provideRoomProvider.get());

          case 6: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.SellerDao 
          return (T) RoomModule_ProvideSellerDaoFactory.provideSellerDao(singletonCImpl.provideRoomProvider.get());

          case 7: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao 
          return (T) RoomModule_ProvideClientDaoFactory.provideClientDao(singletonCImpl.provideRoomProvider.get());

          case 8: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ProductDao 
          return (T) RoomModule_ProvideProductDaoFactory.provideProductDao(singletonCImpl.provideRoomProvider.get());

          case 9: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.SyncronizeDao 
          return (T) RoomModule_ProvideSyncronizeDaoFactory.provideSyncronizeDao(singletonCImpl.provideRoomProvider.get());

          case 10: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DocLiquidacionDao 
          return (T) RoomModule_ProvideDocLiquidationDaoFactory.provideDocLiquidationDao(singletonCImpl.provideRoomProvider.get());

          case 11: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReasonReturnDao 
          // From here on, each DAO branch follows the same pattern: a static RoomModule factory
          // call applied to the single database instance.
          return (T) RoomModule_ReasonReturnDaoFactory.reasonReturnDao(singletonCImpl.provideRoomProvider.get());

          case 12: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao 
          return (T) RoomModule_ReturnDaoFactory.returnDao(singletonCImpl.provideRoomProvider.get());

          case 13: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailReturnDao 
          return (T) RoomModule_DetailReturnDaoFactory.detailReturnDao(singletonCImpl.provideRoomProvider.get());

          case 14: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UnitsDao 
          return (T) RoomModule_UnitsDaoFactory.unitsDao(singletonCImpl.provideRoomProvider.get());

          case 15: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UnitDetailDao 
          return (T) RoomModule_UnitDetailDaoFactory.unitDetailDao(singletonCImpl.provideRoomProvider.get());

          case 16: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UserDao 
          return (T) RoomModule_UserDaoFactory.UserDao(singletonCImpl.provideRoomProvider.get());

          case 17: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CompanyDao 
          return (T) RoomModule_CompanyDaoFactory.CompanyDao(singletonCImpl.provideRoomProvider.get());

          case 18: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcInvoiceDao 
          return (T) RoomModule_CxcInvoiceDaoFactory.CxcInvoiceDao(singletonCImpl.provideRoomProvider.get());

          case 19: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.TypeReasonReturnDao 
          return (T) RoomModule_TypeReasonReturnDaoFactory.TypeReasonReturnDao(singletonCImpl.provideRoomProvider.get());

          case 20: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcRouteDao 
          return (T) RoomModule_CxcRouteDaoFactory.CxcRouteDao(singletonCImpl.provideRoomProvider.get());

          case 21: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcCollectorDao 
          return (T) RoomModule_CxcCollectorDaoFactory.CxcCollectorDao(singletonCImpl.provideRoomProvider.get());

          case 22: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcDeliveryDao 
          return (T) RoomModule_CxcDeliveryDaoFactory.CxcDeliveryDao(singletonCImpl.provideRoomProvider.get());

          case 23: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CntrecenDao 
          return (T) RoomModule_CntrecenDaoFactory.CntrecenDao(singletonCImpl.provideRoomProvider.get());

          case 24: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao 
          return (T) RoomModule_DeliveryInvoiceDaoFactory.DeliveryInvoiceDao(singletonCImpl.provideRoomProvider.get());

          case 25: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao 
          return (T) RoomModule_VoucherInvoicesDaoFactory.VoucherInvoicesDao(singletonCImpl.provideRoomProvider.get());

          case 26: // com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao.ConfigurationUserDao 
          // This DAO comes from a different package than the liquidation DAOs but uses the same
          // database instance.
          return (T) RoomModule_ConfigurationUserDaoFactory.ConfigurationUserDao(singletonCImpl.provideRoomProvider.get());

          case 27: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientVisitDao 
          return (T) RoomModule_ClientVisitDaoFactory.ClientVisitDao(singletonCImpl.provideRoomProvider.get());

          case 28: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.HistoryDocumentDao 
          return (T) RoomModule_HistoryDocumentDaoFactory.historyDocumentDao(singletonCImpl.provideRoomProvider.get());

          case 29: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CustomerUpdateLocationDao 
          return (T) RoomModule_CustomerUpdateLocationDaoFactory.CustomerUpdateLocationDao(singletonCImpl.provideRoomProvider.get());

          case 30: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.BankAccountDao 
          return (T) RoomModule_BankAccountDaoFactory.BankAccountDao(singletonCImpl.provideRoomProvider.get());

          case 31: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcBankDao 
          return (T) RoomModule_CxcBankDaoFactory.CxcBankDao(singletonCImpl.provideRoomProvider.get());

          case 32: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailDeliveryInvoiceDao 
          return (T) RoomModule_DetailDeliveryInvoiceDaoFactory.DetailDeliveryInvoiceDao(singletonCImpl.provideRoomProvider.get());

          case 33: // com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherDetailDao 
          return (T) RoomModule_VoucherDetailDaoFactory.VoucherDetailDao(singletonCImpl.provideRoomProvider.get());

          case 34: // com.example.app_delivery_mvvm.Data.network.UpdateApiClient 
          // Reads the second Retrofit provider, so update calls never share a Retrofit object with
          // liquidation calls.
          return (T) NetworkModule_ProvideUpdateApiClientFactory.provideUpdateApiClient(singletonCImpl.provideRetrofitUpdateProvider.get());

          case 35: // retrofit2.Retrofit 
          // A static call with no arguments, independent of the liquidation Retrofit at id 3.
          return (T) NetworkModule_ProvideRetrofitUpdateFactory.provideRetrofitUpdate();

          case 36: // com.example.app_delivery_mvvm.common.utils.NetworkRepository 
          // Uses the application Context directly and does not depend on any other root binding.
          return (T) NetworkModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.example.app_delivery_mvvm.Data.database.dao.PragmaDao 
          return (T) RoomModule_PragmaDaoFactory.PragmaDao(singletonCImpl.provideRoomProvider.get());

          // Any id outside 0 to 37 means the ids in initialize and these case labels have drifted
          // apart.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
