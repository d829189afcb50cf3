/*
 * Sets up process-wide libraries when the application starts: Timber debug logging, ThreeTen
 * time-zone data, Firebase Analytics collection, Realm, and finally Koin dependency injection with
 * the Android context and eight modules. Koin starts last, after every library above has been
 * initialized.
 */
package com.obdarel.sosonote;

import android.app.Application;

import com.jakewharton.threetenabp.AndroidThreeTen;

import app.di.AppModules;
import di.CoreModules;
import di.DatabaseModules;
import app.di.NetworkModules;
import di.UtilityModules;
import app.di.ViewModelModules;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;

import timber.log.Timber;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.List;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

public final class SoSoNoteApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        Timber.plant(new Timber.DebugTree());

        // Loads the time-zone data that ThreeTen types, such as the LocalDate used in
        // CalendarLayout, need before use.
        AndroidThreeTen.init(this);

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        Realm.init(this);

        // The Android context is declared first, then the app modules.
        Function1<KoinApplication, Unit> appDeclaration = koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            // A raw List view over the array, handing all eight modules to Koin in one batch.
            List modules = ArraysKt.asList(new Module[]{CoreModules.servicesModuleHolder,
                ViewModelModules.viewModelsModule, AppModules.servicesModule, AppModules.repositoriesModule,
                AppModules.preferencesModule, UtilityModules.module, NetworkModules.networkModule,
                DatabaseModules.module});
            koinApplication.modules(modules);
            return Unit.INSTANCE;
        };
        // Starting twice throws. Eager instances are created only after every module has loaded.
        DefaultContextExtKt.startKoin(appDeclaration);
    }
}
