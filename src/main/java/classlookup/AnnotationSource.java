/*
 * Wraps one annotation as a source handler whose visit does nothing, keeping the annotation
 * publicly readable.
 */
package classlookup;

import descriptors.SourceHandler;

import java.lang.annotation.Annotation;

public final class AnnotationSource implements SourceHandler {
    public final Annotation annotation;

    public AnnotationSource(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void visit() {}
}
