package com.obdarel.sosonote;

import android.app.Application;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.k0_2;

import app.di.AppModules;
import di.CoreModules;
import di.DatabaseModules;
import di.NetworkModules;
import di.UtilityModules;
import app.di.ViewModelModules;

import koinapp.KoinApplication;
import koinapp.LoadModulesAction;

import logging.Logger;

import com.google.android.play.core.assetpacks.l1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import koinerror.AlreadyStartedException;

import koinlog.KoinLogger;
import koinlog.Level;

import io.realm.h0_2;

import java.util.ArrayList;
import java.util.List;

import koinmodule.Module;

import functions.Function1;

import runtime.Unit;

import collections.ListUtils;

import moduledsl.ModuleFactory;

import startup.Initializer;

import androidcontext.ContextHolder;

/**
 * Process-wide setup: logging is planted before the other services start, and dependency injection
 * is started last.
 */
public final class SoSoNoteApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        Logger.DebugTree debugTree = new Logger.DebugTree();
        // The root dispatcher must not be planted into itself, or every log call would loop back
        // into it.
        if (debugTree == Logger.root) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList trees = Logger.trees;
        synchronized (trees) {
            // The array snapshot is rebuilt under the same lock as the list, so treeArray always
            // matches the planted trees.
            trees.add(debugTree);
            Logger.treeArray = (Logger.Tree[]) trees.toArray(new Logger.Tree[trees.size()]);
        }

        Initializer.init(this);

        FirebaseAnalytics.getInstance(this).a.zzp(Boolean.TRUE);

        Object realmField = h0_2.w;
        synchronized (h0_2.class) {
            h0_2.a0(this);
        }

        // Runs inside the start lock below. The Android context module is loaded first with
        // override allowed, then the app modules.
        Function1<KoinApplication, Unit> appDeclaration = koinApplication -> {
            KoinApplication koinApp = koinApplication;
            KoinLogger logger = koinApp.koin.logger;
            Level level = Level.INFO;
            if (logger.isAt(level)) {
                koinApp.koin.logger.info("[init] declare Android Context");
            }
            koinApp.koin.loadModules(k0_2.Q(ModuleFactory.module(new ContextHolder(this))), true);
            List modules = ListUtils.asList(new Module[]{CoreModules.servicesModuleHolder,
                ViewModelModules.viewModelsModule, AppModules.servicesModule, AppModules.repositoriesModule,
                AppModules.preferencesModule, UtilityModules.module, NetworkModules.module,
                DatabaseModules.module});
            if (koinApp.koin.logger.isAt(level)) {
                // loading is timed only when info logging is on
                double duration = l1_2.H(new LoadModulesAction(koinApp, modules));
                int size = koinApp.koin.registry.instances.size();
                koinApp.koin.logger.info("loaded " + size + " definitions - " + duration + " ms");
            } else {
                koinApp.koin.loadModules(modules, koinApp.allowOverride);
            }
            return Unit.INSTANCE;
        };
        // Starting twice throws AlreadyStartedException. Eager instances are created only after
        // every module has loaded.
        synchronized (m_2.e) {
            KoinApplication application = new KoinApplication();
            if (m_2.f != null) {
                throw new AlreadyStartedException();
            }
            m_2.f = application.koin;
            appDeclaration.invoke(application);
            application.createEagerInstances();
        }
    }
}
