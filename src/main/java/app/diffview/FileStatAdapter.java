package app.diffview;

import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileStat;

import java.util.List;

import diffview.DiffViewAdapter;
import kotlin.jvm.functions.Function1;

/**
 * The name the changes screen gives the files panel's adapter, diffview.DiffViewAdapter.
 */
public final class FileStatAdapter extends DiffViewAdapter {

    public FileStatAdapter(List<FileStat> items, Function1<? super Integer, ?> onFileClick) {
        super(items, onFileClick);
    }
}
