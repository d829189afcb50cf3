/*
 * Bundles a module resolver, a class-loader finder and a thread-safe cache from class ids to
 * package scopes, shared by lookup code.
 */
package classlookup;

import java.util.concurrent.ConcurrentHashMap;

import kotlinclass.ModuleResolver;

import names.ClassId;

import scopes.PackageScope;

public final class ClassFinderContext {
    public final ModuleResolver moduleResolver;
    public final ClassLoaderFinder classFinder;
    public final ConcurrentHashMap<ClassId, PackageScope> classCache;

    public ClassFinderContext(ModuleResolver moduleResolver, ClassLoaderFinder classFinder) {
        this.moduleResolver = moduleResolver;
        this.classFinder = classFinder;
        // The cache starts empty; nothing in this class fills or reads it.
        classCache = new ConcurrentHashMap<>();
    }
}
