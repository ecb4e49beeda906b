/*
 * Packs many zero-argument callbacks into one Provider: the constructor stores a target object and
 * a kind code, and invoke switches on the kind to cast the target and run one action. Most kinds
 * forward to a static helper on the target's class. Others ping a connection's writer, close
 * resources, cancel a handle, or list the class loader's resource roots as pairs of a file system
 * and a path, including jars opened as zip archives. Side-effect kinds return Unit.INSTANCE,
 * except the reportFullyDrawn kind, which returns null. Every throwable, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;

import com.google.firebase.firestore.RealtimePipeline;
import com.google.firebase.firestore.pipeline.DocumentsSource;
import com.zenvovel.ads.appopen.AppOpenActivity;
import com.zenvovel.ads.appopen.AppOpenManager;
import com.zenvovel.ads.e;
import com.zenvovel.ads.html.mraid.f;
import com.zenvovel.ads.html.mraid.g;
import com.zenvovel.ads.mediation.MediationAdapter;
import com.zenvovel.ads.mediation.bases.BaseAdapter;
import com.zenvovel.ads.rewarded.RewardedActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ActionDispatcher implements Provider {
    /**
     * Selects the branch of invoke: 0 through 28 each name one case, and any other value treats
     * target as a PendingTask and runs it.
     */
    public final int kind;
    /**
     * The only input to every branch, cast to the type that branch expects; a target that does not
     * match kind fails with ClassCastException when invoke runs, not when the object is built.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; neither is checked here.
     */
    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (i) {
                case 0:
                    // Cases like this one only cast the target and delegate to a static method of
                    // its class, returning whatever that method returns.
                    return AppOpenActivity.m((AppOpenActivity) obj);
                case 1:
                    return AppOpenManager.a((AppOpenManager) obj);
                case 2:
                    return SplashHelper.asList((Object[]) obj);
                case 3:
                    return BaseAdapter.a((BaseAdapter) obj);
                case 4: {
                    int unused = ComponentActivity.k;
                    ((ComponentActivity) obj).reportFullyDrawn();
                    // Reporting full draw yields no value, so this branch returns null rather than
                    // Unit.
                    return null;
                }
                case 5:
                    return DocumentsSource.a((DocumentsSource) obj);
                case 6: {
                    Provider provider = (Provider) obj;
                    // An unverified peer yields an empty list instead of a failure.
                    try {
                        return (List) provider.invoke();
                    } catch (Exception exception) {
                        // Only SSLPeerUnverifiedException is mapped to the empty list; any other
                        // exception is rethrown and then passed out of invoke by sneakyThrow.
                        if (exception instanceof SSLPeerUnverifiedException) {
                            return EmptyListHolder.INSTANCE;
                        }
                        throw exception;
                    }
                }
                case 7:
                    // Returns the stored object itself as the list, with no copy.
                    return (List) obj;
                case 8: {
                    Request request = (Request) obj;
                    try {
                        // Sends a ping with the fixed arguments shown; a write failure is not
                        // rethrown but fails the connection with PROTOCOL_ERROR as both error
                        // codes, and the branch still returns Unit.
                        request.writer.sendPing(2, 0, false);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        request.failConnection(errorCode, errorCode, e);
                    }
                    return unit;
                }
                case 9:
                    return MediationAdapter.a((MediationAdapter) obj);
                case 10:
                    Util.closeQuietly((ClosableHandle) obj);
                    return unit;
                case 11:
                    // Closes the resource held in the ref's value field, not the ref itself.
                    Util.closeQuietly((Closeable) ((CloseableRef) obj).value);
                    return unit;
                case 12: {
                    Cancellable cancellable = ((CancellableOwner) obj).handle;
                    cancellable.cancel();
                    return unit;
                }
                case 13:
                    return RealtimePipeline.c((RealtimePipeline) obj);
                case 14: {
                    // Collects two lists of roots: directories on the class path go into
                    // arrayList, and jars found through their manifests go into arrayList2.
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) obj;
                    ClassLoader classLoader = resourceFileSystem.classLoader;
                    FileSystem fileSystem = resourceFileSystem.systemFileSystem;
                    // Looks up the empty resource name and keeps only file: URLs, each turned into
                    // a path and paired with the system file system; URLs of any other protocol
                    // are dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList list = Collections.list(resources);
                    ArrayList arrayList = new ArrayList();
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        URL url = (URL) list.get(index);
                        ValuePair pair;
                        if (!"file".equals(url.getProtocol())) {
                            pair = null;
                        } else {
                            String separator = FilePath.DIRECTORY_SEPARATOR;
                            URI uri = url.toURI();
                            FilePath path = PathUtils.fromFile(new File(uri));
                            pair = new ValuePair(fileSystem, path);
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Each jar is found through its manifest entry; only URLs starting with
                    // jar:file: are opened, and the rest are skipped.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList list2 = Collections.list(resources2);
                    ArrayList arrayList2 = new ArrayList();
                    int size2 = list2.size();
                    for (int manifestIndex = 0; manifestIndex < size2; manifestIndex++) {
                        URL url = (URL) list2.get(manifestIndex);
                        String url2 = url.toString();
                        ValuePair pair = null;
                        if (StringPrefixes.startsWith(url2, "jar:file:", false)) {
                            int bang = StringIndexes.lastIndexOf("!", url2, 6);
                            if (bang != -1) {
                                String separator = FilePath.DIRECTORY_SEPARATOR;
                                // For example, with jar:file:/app/lib.jar!/META-INF/MANIFEST.MF
                                // and bang at the '!', this gives file:/app/lib.jar: index 4 drops
                                // the jar: prefix and everything from '!' on is cut off.
                                String substring = url2.substring(4, bang);
                                URI uri = URI.create(substring);
                                FilePath zipPath = PathUtils.fromFile(new File(uri));
                                // The handle is closed on both the success and the failure path
                                // below; a close failure after success is ignored, while one after
                                // a failure is added as suppressed.
                                FileHandle zipFile = fileSystem.openReadOnly(zipPath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // The end record read below takes 22 bytes, so the scan starts
                                    // 22 bytes before the end; a 1000-byte file starts at 978, and
                                    // a file under 22 bytes is rejected.
                                    long scanOffset = zipFile.size() - 22;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + zipFile.size());
                                    }
                                    // The scan walks back at most 65536 bytes past that start and
                                    // never below offset 0; for the 1000-byte file stopOffset is
                                    // 0, so offsets 978 down to 0 are tried before the scan gives
                                    // up.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    ZipEndRecord record = null;
                                    int commentLength = 0;
                                    // Scans backwards for the end of central directory record.
                                    while (true) {
                                        // A fresh buffered source is opened at each candidate
                                        // offset and closed before moving back one byte.
                                        ByteReader source = Sources.buffered(zipFile.source(scanOffset));
                                        boolean found;
                                        try {
                                            found = source.readIntLe() == 101010256;
                                            if (found) {
                                                int diskNumber = source.readShortLe() & 0xffff;
                                                int diskWithDirectory = source.readShortLe() & 0xffff;
                                                long entryCount = source.readShortLe() & 0xffff;
                                                // The two entry counts must match and both disk
                                                // numbers must be zero; otherwise the archive is
                                                // treated as spanned and rejected.
                                                if (entryCount != (source.readShortLe() & 0xffff) || diskNumber != 0 || diskWithDirectory != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                source.skip(4L);
                                                // Masked so the unsigned 32-bit offset is read into
                                                // a long without turning negative.
                                                long directoryOffset = source.readIntLe() & 0xffffffffL;
                                                commentLength = source.readShortLe() & 0xffff;
                                                record = new ZipEndRecord(entryCount, directoryOffset, commentLength);
                                                // Reads past the comment so the whole record is
                                                // consumed; the text itself is discarded.
                                                source.readUtf8(commentLength);
                                            }
                                        } catch (Throwable th) {
                                            source.close();
                                            throw th;
                                        }
                                        source.close();
                                        if (found) {
                                            break;
                                        }
                                        scanOffset += -1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator, if present, replaces the record.
                                    long locatorOffset = scanOffset - 20;
                                    // The locator is read 20 bytes before the end record and only
                                    // when that offset is above zero, so an end record starting at
                                    // offset 20 or earlier skips the zip64 step.
                                    if (locatorOffset > 0L) {
                                        ByteReader locator = Sources.buffered(zipFile.source(locatorOffset));
                                        try {
                                            if (locator.readIntLe() == 117853008) {
                                                int diskWithDirectory = locator.readIntLe();
                                                long zip64Offset = locator.readLongLe();
                                                // Only a single-disk archive is accepted: the total
                                                // disk count must be 1 and the directory disk must
                                                // be 0.
                                                if (locator.readIntLe() != 1 || diskWithDirectory != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                ByteReader zip64Record = Sources.buffered(zipFile.source(zip64Offset));
                                                try {
                                                    int signature = zip64Record.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + ZipFiles.hex(101075792) + " but was "
                                                                + ZipFiles.hex(signature));
                                                    }
                                                    // Skips twelve bytes to reach the disk numbers, and
                                                    // after the two matching entry counts skips eight
                                                    // more to reach the directory offset.
                                                    zip64Record.skip(12L);
                                                    int diskNumber = zip64Record.readIntLe();
                                                    int directoryDisk = zip64Record.readIntLe();
                                                    long entryCount = zip64Record.readLongLe();
                                                    if (entryCount != zip64Record.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Record.skip(8L);
                                                    long directoryOffset = zip64Record.readLongLe();
                                                    // The zip64 values replace the earlier record, but
                                                    // commentLength carries over from the end record.
                                                    record = new ZipEndRecord(entryCount, directoryOffset, commentLength);
                                                } catch (Throwable th) {
                                                    try {
                                                        zip64Record.close();
                                                    } catch (Throwable closeFailure) {
                                                        Exceptions.addSuppressed(th, closeFailure);
                                                    }
                                                    throw th;
                                                }
                                                zip64Record.close();
                                            }
                                        } catch (Throwable th) {
                                            try {
                                                locator.close();
                                            } catch (Throwable closeFailure) {
                                                Exceptions.addSuppressed(th, closeFailure);
                                            }
                                            throw th;
                                        }
                                        locator.close();
                                    }
                                    ArrayList entries = new ArrayList();
                                    // The scan loop above breaks only after setting record and
                                    // throws otherwise, so record is never null here.
                                    ByteReader directory = Sources.buffered(zipFile.source(record.centralDirectoryOffset));
                                    try {
                                        long entryCount = record.entryCount;
                                        for (long entryIndex = 0L; entryIndex < entryCount; entryIndex += 1L) {
                                            ZipEntryInfo entry = ZipFiles.readCentralEntry(directory);
                                            // Every local header must lie before the central
                                            // directory; one that does not aborts the whole
                                            // archive with IOException.
                                            if (entry.offset >= record.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FilePath root = ResourceFileSystem.ROOT;
                                            // Entries that PathUtils.keepPath rejects are still
                                            // read, which keeps the stream on the next entry, but
                                            // are left out of the index.
                                            if (PathUtils.keepPath(entry.canonicalPath)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            directory.close();
                                        } catch (Throwable closeFailure) {
                                            Exceptions.addSuppressed(th, closeFailure);
                                        }
                                        throw th;
                                    }
                                    directory.close();
                                    // The kept entries become the index of a ZipFileSystem built
                                    // from the jar path and the system file system.
                                    LinkedHashMap index = ZipFiles.buildIndex(entries);
                                    zipFileSystem = new ZipFileSystem(zipPath, fileSystem, index);
                                } catch (Throwable th) {
                                    if (zipFile != null) {
                                        try {
                                            zipFile.close();
                                        } catch (Throwable closeFailure) {
                                            Exceptions.addSuppressed(th, closeFailure);
                                        }
                                    }
                                    throw th;
                                }
                                try {
                                    // A close failure after a successful read is swallowed, so the
                                    // built file system is still returned.
                                    zipFile.close();
                                } catch (Throwable unused2) {
                                }
                                FilePath root = ResourceFileSystem.ROOT;
                                // Each jar is exposed from the root path, while each directory
                                // pair carries its own path.
                                pair = new ValuePair(zipFileSystem, root);
                            }
                        }
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    // Jar pairs are passed first and directory pairs second; a jar that fails any
                    // check above aborts the whole listing instead of being skipped.
                    return CollectionUtils.concat(arrayList2, arrayList);
                }
                case 15:
                    return RewardedActivity.o((RewardedActivity) obj);
                case 16:
                    return (CachedValue) obj;
                case 17:
                    return com.zenvovel.ads.config.a.b((com.zenvovel.ads.config.a) obj);
                case 18:
                    return com.zenvovel.ads.fullscreen.activity.a.m((com.zenvovel.ads.fullscreen.activity.a) obj);
                case 19:
                    return com.zenvovel.ads.a.b((com.zenvovel.ads.a) obj);
                case 20:
                    return com.zenvovel.ads.renderers.modules.b.c((com.zenvovel.ads.renderers.modules.b) obj);
                case 21:
                    return com.zenvovel.ads.fullscreen.activity.b.o((com.zenvovel.ads.fullscreen.activity.b) obj);
                case 22:
                    return com.zenvovel.ads.html.mraid.c.b((com.zenvovel.ads.html.mraid.c) obj);
                case 23:
                    return com.zenvovel.ads.fullscreen.activity.c.e((com.zenvovel.ads.fullscreen.activity.c) obj);
                case 24:
                    return com.zenvovel.ads.network.impl.c.b((com.zenvovel.ads.network.impl.c) obj);
                case 25:
                    return e.f((Application) obj);
                case 26:
                    return com.zenvovel.ads.consent.iab.e.b((com.zenvovel.ads.consent.iab.e) obj);
                case 27:
                    return f.b((f) obj);
                case 28:
                    return g.h((g) obj);
                // Any kind outside 0 to 28 ends up here, so a wrong kind on a target that is not a
                // PendingTask surfaces as ClassCastException.
                default:
                    ((PendingTask) obj).run();
                    return unit;
            }
        } catch (Throwable th4) {
            // Catching Throwable lets checked exceptions from getResources, toURI and the zip
            // reads leave invoke, which declares no checked exceptions.
            throw sneakyThrow(th4);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the throwable itself is thrown;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
