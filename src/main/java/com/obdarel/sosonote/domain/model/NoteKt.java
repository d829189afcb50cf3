/*
 * Converts a stored album into a Note by copying its id, dates, content and deleted flag. Each
 * photo becomes a PhotoItem, and the photo list is reordered by creation time.
 */
package com.obdarel.sosonote.domain.model;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ResourcePath;

import app.model.Album;
import app.model.Photo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class NoteKt {
    public static final Note toDomain(Album album) {
        Intrinsics.checkNotNullParameter(album, "<this>");
        String id = album.getId();
        Date date = album.getDate();
        String content = album.getContent();
        Date createdAt = album.getCreatedAt();
        Date updatedAt = album.getUpdatedAt();
        Iterable photos = album.getPhotos();
        // Kotlin's collectionSizeOrDefault uses the real size when photos is a Collection and
        // falls back to 10 otherwise. The value only pre-sizes the list.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
        Iterator it = photos.iterator();
        while (it.hasNext()) {
            Photo photo = (Photo) it.next();
            // Every PhotoItem gets the same polaroid drawable path, whatever the photo is.
            arrayList.add(new PhotoItem(photo.getId(), photo.getCreatedAt(), ResourcePath.DrawableResource.ImgPolaroid.instance.path));
        }
        // Newest photos first
        List sortedPhotos = CollectionsKt.sortedWith(arrayList, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Passing second before first reverses the natural order. compareValues treats
                // null as smaller than any date, so photos without a creation time end up last.
                // sortedWith is stable, so photos with equal times keep their album order.
                return ComparisonsKt.compareValues(((PhotoItem) second).getCreatedAt(), ((PhotoItem) first).getCreatedAt());
            }
        });
        boolean deleted = album.isDeleted();
        return new Note(id, date, content, createdAt, updatedAt, sortedPhotos, deleted);
    }
}
