/*
 * Implements DiskCache and eleven other interfaces in one class, and the format field picks the
 * branch wherever a method switches on it. h writes data to a file, a copies a drawable resource's
 * buffer into a byte-array resource, and j builds a loader suited to the format. The disk-cache
 * side keeps nothing.
 */
package app.image.cache;

import B0.A_2;
import B0.K_2;
import B0.j_2;
import B0.u_2;
import B0.v_2;

import E0.D_2;
import E0.J_2;
import E0.r_2;

import I0.l_2;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import x0.E_2;
import x0.k_2;

public final class MultiFormatEncoder implements DiskCache,
        A0.c_2,
        v_2,
        v0.c_2,
        j_2,
        r_2,
        J_2,
        v0.m_2,
        H0.a_2,
        I0.g_2,
        I0.f_2,
        l_2 {
    // Selects which of the merged behaviours this instance provides
    public int format;

    /**
     * Format 17 matches no case in h or j, so a default instance takes the default branch of both.
     */
    public MultiFormatEncoder() {
        this(17);
    }

    @Override
    public final E_2 a(E_2 resource, v0.j_2 options) {
        ByteBuffer buffer = ((u0.e_2) ((G0.c_2) resource.get()).l.a.a).d.asReadOnlyBuffer();
        AtomicReference atomicReference = O0.c_2.a;
        O0.b_2 arrayView = null;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] backingArray = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            O0.b_2 view = new O0.b_2();
            view.c = backingArray;
            view.a = arrayOffset;
            view.b = limit;
            arrayView = view;
        }
        byte[] bytes;
        // The backing array is returned as-is only when the view spans it from offset 0 to its
        // full length. Otherwise limit bytes are copied into a new array.
        if (arrayView != null && arrayView.a == 0 && arrayView.b == ((byte[]) arrayView.c).length) {
            bytes = buffer.array();
        } else {
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new D_2(bytes);
    }

    @Override
    public final void b(I0.h_2 cb) {
        cb.onStart();
    }

    @Override
    public final int c(v0.j_2 options) {
        return 1;
    }

    @Override
    public final void d(I0.h_2 cb) {
    }

    @Override
    public final void f(Bitmap value, y0.d_2 bitmapPool) {
    }

    @Override
    public final boolean h(Object data, File file, v0.j_2 options) {
        // Format 6 treats data as a ByteBuffer, and every other format casts it to an E_2 holding
        // a G0.c_2. Data of the wrong type therefore throws ClassCastException instead of
        // returning false.
        switch (this.format) {
            case 6:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                try {
                    O0.c_2.c(byteBuffer, file);
                    return true;
                } catch (IOException e) {
                    // An IOException is logged only when the tag is enabled at DEBUG (3), or at
                    // WARN (5) in the branch below. In both branches the exception is swallowed
                    // and false is returned.
                    if (!Log.isLoggable("ByteBufferEncoder", 3)) {
                        return false;
                    }
                    Log.d("ByteBufferEncoder", "Failed to write data", e);
                    return false;
                }
            default:
                E_2 resource = (E_2) data;
                G0.c_2 drawable = (G0.c_2) resource.get();
                try {
                    O0.c_2.c(((u0.e_2) drawable.l.a.a).d.asReadOnlyBuffer(), file);
                    return true;
                } catch (IOException e) {
                    if (!Log.isLoggable("GifEncoder", 5)) {
                        return false;
                    }
                    Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    return false;
                }
        }
    }

    @Override
    public final void i() {
    }

    @Override
    public final u_2 j(A_2 multiModelLoaderFactory) {
        // Formats 11, 12 and 13 wrap the Uri loader for AssetFileDescriptor, ParcelFileDescriptor
        // and InputStream. Format 14 and every unlisted format wrap the B0.k_2-to-InputStream
        // loader.
        switch (this.format) {
            case 4:
                return new B0.e_2(0, new R2.c_2(21, this));
            case 5:
                return new B0.e_2(0, new t3.c_2(26, this));
            case 7:
                return new B0.g_2(0);
            case 11:
                return new B0.D_2(multiModelLoaderFactory.a(Uri.class, AssetFileDescriptor.class), 0);
            case 12:
                return new B0.D_2(multiModelLoaderFactory.a(Uri.class, ParcelFileDescriptor.class), 0);
            case 13:
                return new B0.D_2(multiModelLoaderFactory.a(Uri.class, InputStream.class), 0);
            case 14:
                return new K_2(multiModelLoaderFactory.a(B0.k_2.class, InputStream.class));
            default:
                return new B0.D_2(multiModelLoaderFactory.a(B0.k_2.class, InputStream.class), 1);
        }
    }

    public MultiFormatEncoder(int format) {
        this.format = format;
    }

    /**
     * put ignores its arguments and getFile returns null, so every lookup misses.
     */
    @Override
    public final void put(v0.g_2 key, k_2 writer) {
    }

    @Override
    public final File getFile(v0.g_2 key) {
        return null;
    }

    @Override
    public final void clear() {
    }
}
