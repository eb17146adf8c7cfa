/*
 * Marks MvvmAppDelivery, annotated with @HiltAndroidApp in package com.example.app_delivery_mvvm,
 * as the root from which Hilt assembles the app's components. The empty class only carries this
 * metadata.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.example.app_delivery_mvvm.MvvmAppDelivery",
    rootPackage = "com.example.app_delivery_mvvm",
    originatingRoot = "com.example.app_delivery_mvvm.MvvmAppDelivery",
    originatingRootPackage = "com.example.app_delivery_mvvm",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "MvvmAppDelivery",
    originatingRootSimpleNames = "MvvmAppDelivery"
)
public class _com_example_app_delivery_mvvm_MvvmAppDelivery {
}
