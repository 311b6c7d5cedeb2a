/*
 * Loads one repository file at the commit in args and decides how the view shows it. reload
 * fetches the file's bytes, decode turns them into a String, a Bitmap, a wrapped SVG or the
 * PREVIEW_UNAVAILABLE marker, and the success handler dispatches on the result's type to the
 * matching view command. Progress is switched on before the first reload and off by whichever
 * handler finishes the request.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.source.details;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caverock.androidsvg.SVG;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.args.SourceDetailsArgs;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.ui.tabs.ErrorHandler;
import app.util.AppUtils;

import j5.g_2;

import kotlin.Unit;

import moxy.InjectViewState;

import repository.FileContentRepository;

import sourcedetails.SourceDetailsView;

/**
 * One file of a repository at a commit: shown as highlighted text, as a bitmap, as a rendered SVG,
 * or as "preview unavailable" for any other binary file.
 */
@InjectViewState
public final class SourceDetailsPresenter extends BasePresenter<SourceDetailsView> {

    /** What a file that is neither text, a bitmap nor an SVG is shown as. */
    private static final Object PREVIEW_UNAVAILABLE = new Object();

    public final SourceDetailsArgs args;

    public final FirebaseAnalytics analytics;

    public final FileContentRepository sourceRepository;

    public SourceDetailsPresenter(n5.n_2 router, SourceDetailsArgs args, FirebaseAnalytics analytics, FileContentRepository sourceRepository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.sourceRepository = sourceRepository;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "SourceDetails");
        String path = args.getPath();
        // Everything after the last slash is the file name, and a path without a slash is used
        // whole: "src/app/Main.java" gives "Main.java", "README" gives "README".
        getViewState().setFileName(path.substring(path.lastIndexOf('/') + 1));
        getViewState().showProgress(true);
        reload();
    }

    /** Reads the file again; the view shows the progress before calling it. */
    public final void reload() {
        subscribe(sourceRepository.getFileContent(args.getSlugs().getWorkspace(), args.getSlugs().getRepository(), args.getCommitHash(), args.getPath())
                .map(body -> decode(body.bytes())), new ErrorHandler() {
            @Override
            public void onError(Throwable error) {
                getViewState().showProgress(false);
                // IOException covers SocketTimeoutException and UnknownHostException, so only
                // other failures are logged as non-fatal; the user sees the error either way.
                if (!(error instanceof IOException)) {
                    NonFatalError.INSTANCE.log(error, "SourceDetails");
                }
                getViewState().showError(true, error);
            }
        }, content -> {
            getViewState().showProgress(false);
            // PREVIEW_UNAVAILABLE is a plain Object, so it matches none of these types and falls
            // to the last branch.
            if (content instanceof String) {
                getViewState().showContent((String) content);
            } else if (content instanceof Bitmap) {
                getViewState().showBitmap((Bitmap) content);
            } else if (content instanceof g_2) {
                getViewState().showSvg((g_2) content);
            } else {
                getViewState().showPreviewUnavailable(true);
            }
            return Unit.INSTANCE;
        });
    }

    /** Turns the file's bytes into what the view shows (off the main thread). */
    private Object decode(byte[] bytes) {
        // SVG is chosen by extension, lower-cased with Locale.ROOT so the match doesn't depend on
        // the device language; a file that fails to parse shows as unavailable instead of falling
        // back to text.
        if (args.getPath().toLowerCase(Locale.ROOT).endsWith(".svg")) {
            try {
                return new g_2(SVG.getFromString(new String(bytes, StandardCharsets.UTF_8)));
            } catch (Exception e) {
                return PREVIEW_UNAVAILABLE;
            }
        }
        // When BitmapFactory can't decode a recognised header it returns null, and the bytes fall
        // through to the text check.
        if (isImage(bytes)) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // An empty file is no image and passes isText, so it shows as an empty string.
        return isText(bytes) ? new String(bytes, StandardCharsets.UTF_8) : PREVIEW_UNAVAILABLE;
    }

    /** PNG, JPEG, GIF, BMP or WebP, by their leading bytes. */
    private static boolean isImage(byte[] b) {
        // The WebP case needs matching first four bytes plus four more at offset 8, so a file
        // shorter than 12 bytes fails it.
        return startsWith(b, 0, 0x89, 'P', 'N', 'G')
            || startsWith(b, 0, 0xFF, 0xD8, 0xFF)
            || startsWith(b, 0, 'G', 'I', 'F', '8')
            || startsWith(b, 0, 'B', 'M')
            || startsWith(b, 0, 'R', 'I', 'F', 'F') && startsWith(b, 8, 'W', 'E', 'B', 'P');
    }

    private static boolean startsWith(byte[] bytes, int offset, int... prefix) {
        // Too few bytes for the prefix at this offset give false instead of an index exception.
        if (bytes.length < offset + prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            // Masking with 0xFF reads the signed byte as 0 to 255, so a byte holding -1 compares
            // equal to 0xFF.
            if ((bytes[offset + i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** Valid UTF-8 without NUL bytes. */
    private static boolean isText(byte[] bytes) {
        // A NUL byte is valid UTF-8, so it is rejected in a separate pass before decoding.
        for (byte b : bytes) {
            if (b == 0) {
                return false;
            }
        }
        try {
            // A strict decoder throws on malformed or unmappable input instead of substituting
            // replacement characters, so any invalid sequence marks the file as binary.
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
