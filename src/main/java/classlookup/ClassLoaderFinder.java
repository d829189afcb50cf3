/*
 * Resolves Kotlin classes and built-in resource streams through one ClassLoader. Each class lookup
 * turns a name into a loadable class name, asks the loader for it and wraps the result as a
 * runtime Kotlin class. A missing class or a failed wrap gives null, not an error.
 */
package classlookup;

import androidx.appcompat.widget.ClassLoading;

import builtins.BuiltIns;

import java.io.InputStream;

import javastructure.JavaClass;

import kotlin.text.StringsKt;

import kotlinclass.KotlinClassLookup;

import names.ClassId;
import names.FqName;

import serialization.BuiltInsSerialization;

public final class ClassLoaderFinder implements KotlinClassLookup {
    public final ClassLoader loader;

    public ClassLoaderFinder(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public final KotlinClassLookup.Result.Found findKotlinClass(ClassId classId) {
        String relativeName = classId.getRelativeClassName().asString();
        // 중첩 클래스는 '$'로 구분된 바이너리 이름으로 로드됨
        String binaryName = StringsKt.replace(relativeName, '.', '$', false);
        FqName packageFqName = classId.getPackageFqName();
        // For package a.b and relative name Outer.Inner this yields "a.b.Outer$Inner"; the root
        // package gives just "Outer$Inner", with no leading dot.
        String className = !packageFqName.isRoot() ? classId.getPackageFqName() + "." + binaryName : binaryName;
        Class<?> loadedClass = ClassLoading.tryLoadClass(loader, className);
        if (loadedClass != null) {
            // The factory may still reject a loaded class and return null, so both checks are
            // needed before reporting Found.
            RuntimeKotlinClass kotlinClass = RuntimeKotlinClass.Factory.create(loadedClass);
            if (kotlinClass != null) {
                return new KotlinClassLookup.Result.Found(kotlinClass);
            }
        }
        return null;
    }

    @Override
    public final KotlinClassLookup.Result.Found findClass(JavaClass javaClass) {
        // Unlike findKotlinClass, the fully qualified name is passed to the loader unchanged, with
        // no dot-to-'$' rewriting.
        FqName fqName = javaClass.getFqName();
        KotlinClassLookup.Result.Found result = null;
        if (fqName != null) {
            String className = fqName.asString();
            if (className != null) {
                Class<?> loadedClass = ClassLoading.tryLoadClass(loader, className);
                if (loadedClass != null) {
                    RuntimeKotlinClass kotlinClass = RuntimeKotlinClass.Factory.create(loadedClass);
                    if (kotlinClass != null) {
                        result = new KotlinClassLookup.Result.Found(kotlinClass);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final InputStream findResourceStream(FqName packageFqName) {
        // Only packages under the built-ins package have serialized resources here; any other
        // package returns null without touching the loader.
        if (!packageFqName.startsWith(BuiltIns.PACKAGE_FQ_NAME)) {
            return null;
        }
        return loader.getResourceAsStream(BuiltInsSerialization.resolveToKtResourcePath(packageFqName));
    }
}
