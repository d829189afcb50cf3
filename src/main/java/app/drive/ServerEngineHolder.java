package app.drive;

import com.google.android.gms.tasks.Tasks;
import com.obdarel.sosonote.manager.HttpMimeType;

import io.ktor.server.engine.ApplicationEngine;
import io.ktor.server.engine.EngineAPI;
import io.ktor.util.KtorExperimentalAPI;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.theme.repository.EmptyService;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A holder for the Ktor server engine that also gives the server access to its dependencies.
 *
 * The photo cache is resolved lazily from Koin.
 *
 * @property driveManager The manager for Google Drive interactions.
 * @property cacheLazy The cache for photos read from Google Drive.
 * @property engine The server engine instance.
 */
@EngineAPI
@KtorExperimentalAPI
public final class ServerEngineHolder implements KoinComponent {
    public ApplicationEngine engine;
    public DriveManager driveManager;
    public final Lazy cacheLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CacheResolver(this));

    /**
     * Returns the content of a JPEG file from the cache, or reads it from Google Drive and caches it.
     * Returns null if the file or its content cannot be found.
     */
    public static final byte[] readCachedFile(final ServerEngineHolder holder, final DriveManager manager, final String fileName) throws FileNotFoundException, InterruptedException, ExecutionException {
        final EmptyService cache = (EmptyService) holder.cacheLazy.getValue();
        byte[] content = cache.map.get(fileName);
        byte[] result;
        if (content == null) {
            final GoogleDriveManager driveService = manager.driveService;
            result = null;
            Pair found;
            if (driveService == null) {
                found = null;
            } else {
                final String folderName = manager.folderName;
                final MimeType mimeType = HttpMimeType.Jpeg;

                // backslashes and single quotes are escaped inside Drive query literals
                final String queryName = String.valueOf(fileName).replace("\\", "\\\\").replace("'", "\\'");
                final Ref.ObjectRef<String> query = new Ref.ObjectRef<>();
                query.element = "name = '" + queryName + "' and mimeType ='" + mimeType.getValue() + "'";

                if (!(folderName == null || folderName.length() == 0)) {
                    final GoogleDriveManager.DriveFileInfo folder = (GoogleDriveManager.DriveFileInfo) Tasks.await(driveService.findFolder(folderName));
                    if (folder == null) {
                        throw new FileNotFoundException("readFileAsByteArray: directory not found: " + folderName);
                    }
                    query.element = query.element + " and '" + folder.id + "' in parents";
                }

                found = (Pair) Tasks.await(Tasks.call(driveService.executor, new FindFileContentCallable(driveService, query)));
            }

            // 파일이 존재하지 않거나 내용이 없으면 null을 반환
            if (found == null) {
                return result;
            }
            content = (byte[]) found.getSecond();
            if (content == null) {
                return result;
            }
            // 파일 내용을 캐시에 저장
            final EmptyService cacheToFill = (EmptyService) holder.cacheLazy.getValue();
            cacheToFill.map.put(fileName, content);
        }
        result = content;
        return result;
    }

    /**
     * Returns the global Koin instance.
     *
     * <p>Throws an [IllegalStateException] if it is accessed before Koin has been started.
     */
    @Override
    public final Koin getKoin() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return koin;
        } else {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
