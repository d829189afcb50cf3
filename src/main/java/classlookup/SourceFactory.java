/*
 * Turns Java structure elements into source elements through one shared stateless INSTANCE. Each
 * element must be a ReflectJavaElement, which the source then exposes.
 */
package classlookup;

import javasource.SourceElement;
import javasource.SourceFactoryInterface;

import javastructure.JavaElement;

import reflection.ReflectJavaElement;

public final class SourceFactory implements SourceFactoryInterface {
    public static final SourceFactory INSTANCE = new SourceFactory();

    @Override
    public final JavaElementSource createSource(JavaElement javaElement) {
        // The cast throws ClassCastException for any JavaElement that is not a ReflectJavaElement.
        return new JavaElementSource((ReflectJavaElement) javaElement);
    }

    public static final class JavaElementSource implements SourceElement {
        public final ReflectJavaElement javaElement;

        public JavaElementSource(ReflectJavaElement javaElement) {
            this.javaElement = javaElement;
        }

        @Override
        public final void visit() {}

        @Override
        public final ReflectJavaElement getJavaElement() {
            return javaElement;
        }

        @Override
        public final String toString() {
            // Prints the class name, then the element, e.g. "...JavaElementSource: " followed by
            // the element's own text.
            return JavaElementSource.class.getName() + ": " + javaElement.toString();
        }
    }
}
