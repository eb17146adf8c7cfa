/*
 * Declares the abstract shape of each Hilt component: singleton, service, activity-retained,
 * activity, view-model, view, fragment and view-with-fragment. Each nested class lists the
 * interfaces its component must offer, so callers reach injector methods and entry points by
 * casting the component. Hilt_MvvmAppDelivery does this with the singleton one. Children hang
 * under parents: activity-retained and service under singleton; activity and view-model under
 * activity-retained; view and fragment under activity; view-with-fragment under fragment. Each
 * nested Builder is what a parent uses to create that child when its scope starts.
 */
package com.example.app_delivery_mvvm;

import com.example.app_delivery_mvvm.audit.AuditEntryPoint;
import com.example.app_delivery_mvvm.audit.ui.AuditLogActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.audit.ui.PendingSendActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.audit.ui.SendHistoryActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.di.WebSockets.WebSocketActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.LoginViewActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.MultipleAuthenticationActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.SerialCompanyRegisterActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.UpdateActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.MainActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.BalancingAndBreakdownActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientDocumentDetailActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientDocumentReturnActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientListOrderActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ClientViewActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentReturnPartialActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForModifyAmountActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.DocumentSelectedForPayActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.MapRouteActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.PaymentMethodActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.PrintDocumentActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ProductDeliveredActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.ReasonReturnProductActivity_GeneratedInjector;
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class MvvmAppDelivery_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated elsewhere; it only
   * groups the nested types.
   */
  private MvvmAppDelivery_HiltComponents() {
  }

  /**
   * Lives for the whole process. It injects the application through
   * MvvmAppDelivery_GeneratedInjector and exposes AuditEntryPoint's methods to code that casts the
   * component. It also provides the builders for activity-retained and service children, plus the
   * fragment context flag entry point.
   */
  public abstract static class SingletonC implements MvvmAppDelivery_GeneratedInjector,
      AuditEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of the singleton component for services; it lists no service injector, so only its base
   * interfaces are reachable here.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained through ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Outlives an activity's configuration changes and parents both ActivityC and ViewModelC. It
   * exposes the activity builder and the retained-lifecycle entry point.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through the activity-retained builder entry point that SingletonC implements.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance. Each listed *_GeneratedInjector adds one inject method, so an
   * activity receives injection only if its injector appears here. The view-model factory entry
   * points let these activities create injected view models, and the builder entry points create
   * fragment and view children.
   */
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      ConfigurationActivity_GeneratedInjector,
      MultipleAuthenticationActivity_GeneratedInjector,
      LoginViewActivity_GeneratedInjector,
      SincronizeActivity_GeneratedInjector,
      ClientDocumentReturnActivity_GeneratedInjector,
      UpdateActivity_GeneratedInjector,
      ClientListOrderActivity_GeneratedInjector,
      DocumentSelectedForModifyAmountActivity_GeneratedInjector,
      RouteVisitsActivity_GeneratedInjector,
      ClientViewActivity_GeneratedInjector,
      BalancingAndBreakdownActivity_GeneratedInjector,
      DocumentPartialActivity_GeneratedInjector,
      PaymentsByClientActivity_GeneratedInjector,
      DocumentReturnPartialActivity_GeneratedInjector,
      PrintDocumentActivity_GeneratedInjector,
      SerialCompanyRegisterActivity_GeneratedInjector,
      PaymentMethodActivity_GeneratedInjector,
      ReasonReturnProductActivity_GeneratedInjector,
      DocumentSelectedForPayActivity_GeneratedInjector,
      ClientDocumentDetailActivity_GeneratedInjector,
      MapRouteActivity_GeneratedInjector,
      ProductDeliveredActivity_GeneratedInjector,
      PrintInvoiceActivity_GeneratedInjector,
      WebSocketActivity_GeneratedInjector,
      AuditLogActivity_GeneratedInjector,
      SendHistoryActivity_GeneratedInjector,
      PendingSendActivity_GeneratedInjector {
    // Obtained through ActivityComponentManager.ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC.
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per view model. ViewModelFactoriesEntryPoint supplies the factories HiltViewModelFactory
   * looks up when an activity or fragment asks for a view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from ActivityRetainedC, so view models share the retained scope rather than a
     * single activity's.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * For views attached directly to an activity; it lists no view injector.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Obtained through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment; it lists no fragment injector. It still supplies view-model factories for
   * fragments and the builder for views inside fragments.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views living inside a fragment, so they can reach fragment-scoped bindings as well as
   * activity ones.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on
     * FragmentC.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
