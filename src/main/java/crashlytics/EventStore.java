/*
 * Persists serialized session events as UTF-8 files and lists stored report files. writeEvent
 * encodes an event to JSON with the serializer's shared encoder, writes it under a numbered name
 * through the session file store, then trims that session's event files down to the per-session
 * limit read from the current settings. The per-instance counter supplies the number in each name,
 * so events written through one instance get increasing numbers. readFile and writeFile are the
 * static UTF-8 helpers, and listEventFiles gathers report files from three directories of the file
 * store.
 */
package crashlytics;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final int maxFiles = 15;
    public static final ReportSerializer sharedLock = new ReportSerializer();
    public static final SessionFileComparator sorter = new SessionFileComparator(1);
    public static final EventExecutor executor = new EventExecutor(1);
    /**
     * Sequence for event file names; getAndIncrement hands each write a distinct value even when
     * writes run on several threads, starting at 0 for a new instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final SessionFileStore fileStore;
    public final SettingsProvider settings;

    public EventStore(SessionFileStore sessionFileStore, SettingsController settingsController) {
        this.fileStore = sessionFileStore;
        this.settings = settingsController;
    }

    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Primary and secondary report files are merged and sorted together, while files from
     * reportsDir are sorted on their own and appended after them, so reportsDir files always come
     * last whatever the comparator says.
     */
    public final ArrayList listEventFiles() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(SessionFileStore.asList(this.fileStore.primaryReportsDir.listFiles()));
        arrayList.addAll(SessionFileStore.asList(this.fileStore.secondaryReportsDir.listFiles()));
        SessionFileComparator comparator = sorter;
        Collections.sort(arrayList, comparator);
        List reportFiles = SessionFileStore.asList(this.fileStore.reportsDir.listFiles());
        Collections.sort(reportFiles, comparator);
        arrayList.addAll(reportFiles);
        return arrayList;
    }

    public static String readFile(File file) throws IOException {
        // Bytes are collected in full and decoded once at the end, so a multi-byte UTF-8 character
        // split across two 8192-byte reads still decodes correctly.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        while (true) {
            try {
                int count = fileInputStream.read(buffer);
                if (count <= 0) {
                    String content = new String(byteArrayOutputStream.toByteArray(), utf8);
                    fileInputStream.close();
                    return content;
                }
                byteArrayOutputStream.write(buffer, 0, count);
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    // A failure while closing is attached to the original error instead of
                    // replacing it.
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
    }

    public static void writeFile(File file, String str) throws IOException {
        // FileOutputStream opened this way truncates an existing file, so the string replaces any
        // previous content.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), utf8);
        try {
            outputStreamWriter.write(str);
            outputStreamWriter.close();
        } catch (Throwable th) {
            try {
                outputStreamWriter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    public final void writeEvent(SessionEvent event, String sessionId, boolean marked) {
        // The limit is read from the current settings on every write, so a settings change applies
        // to the next trim.
        int maxEvents = ((SettingsController) this.settings).settings.get().sessionLimits.maxEventsPerSession;
        sharedLock.getClass();
        JsonEncoder encoder = ReportSerializer.encoder;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(event, stringWriter);
        } catch (IOException unused) {
        }
        String json = stringWriter.toString();
        int andIncrement = this.eventCounter.getAndIncrement();
        // The counter is zero-padded to ten digits, so counter 7 gives "event0000000007", or
        // "event0000000007_" when marked is true.
        String fileName = "event" + String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)) + (marked ? "_" : "");
        try {
            writeFile(this.fileStore.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            // A failed write is only logged; trimming below still runs for the session.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        SessionFileStore sessionFileStore = this.fileStore;
        EventFileFilter filter = new EventFileFilter();
        sessionFileStore.getClass();
        File file = new File(sessionFileStore.sessionsDir, sessionId);
        // Creates the session directory if needed before listing its event files.
        file.mkdirs();
        List eventFiles = SessionFileStore.asList(file.listFiles(filter));
        Collections.sort(eventFiles, new EventFileComparator(1));
        // Keep at most maxEvents event files for the session.
        int size = eventFiles.size();
        Iterator it = eventFiles.iterator();
        while (it.hasNext()) {
            if (size > maxEvents) {
                SessionFileStore.deleteFile((File) it.next());
                size--;
            } else {
                return;
            }
        }
    }
}
