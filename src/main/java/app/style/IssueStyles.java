/*
 * Maps model values to Android resource ids for the list rows, as static lookups with no shared
 * state. Most methods switch on an enum, a string or the runtime class of a diff line and return
 * an R.string, R.color or R.drawable id, with a last branch for anything not listed. Paired
 * methods (stateTextColor with stateBackground, kindTextColor with kindBackground) pick from the
 * same colour family, so a label's text matches its background. DateFormatter reads
 * periodStringRes to choose its relative date strings, and formatContent is the one method that
 * returns text instead of an id.
 */
package app.style;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Content;
import com.lanvora.bitbuckler.model.entity.TimePeriod;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.AddedLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.CollapsedLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.ConflictedLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.RemovedLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.UnchangedLine;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssuePriority;

/**
 * Resources the lists style their rows with: issue state and kind labels, the issue and pull
 * request filter labels, diff lines and file statuses, and relative date texts.
 */
public final class IssueStyles {

    private IssueStyles() {
    }

    public static int getFilterLabel(IssueFilter filter) {
        // OPEN and MINE have their own labels and any other filter gets the "all" label; a null
        // filter throws NullPointerException from the switch.
        switch (filter) {
            case OPEN:
                return R.string.issue_filter_open;
            case MINE:
                return R.string.issue_filter_mine;
            default:
                return R.string.issue_filter_all;
        }
    }

    public static int getStateLabel(PullRequestState state) {
        // Every state other than the three listed shows the open label; a null state throws
        // NullPointerException.
        switch (state) {
            case MERGED:
                return R.string.pr_state_merged;
            case DECLINED:
                return R.string.pr_state_declined;
            case SUPERSEDED:
                return R.string.pr_state_superseded;
            default:
                return R.string.pr_state_open;
        }
    }

    public static int stateTextColor(Issue issue) {
        // NEW and OPEN share blue and INVALID, DUPLICATE and WONTFIX share red; stateBackground
        // must keep the same groups so text and background match.
        switch (issue.getState()) {
            case NEW:
            case OPEN:
                return R.color.labelBlueText;
            case RESOLVED:
                return R.color.labelGreenText;
            case ON_HOLD:
                return R.color.labelOrangeText;
            case INVALID:
            case DUPLICATE:
            case WONTFIX:
                return R.color.labelRedText;
            default:
                return R.color.labelGrayText;
        }
    }

    public static int stateBackground(Issue issue) {
        // Same groups as stateTextColor, e.g. RESOLVED gives green text on bgr_label_green; any
        // state not listed gets gray in both.
        switch (issue.getState()) {
            case NEW:
            case OPEN:
                return R.drawable.bgr_label_blue;
            case RESOLVED:
                return R.drawable.bgr_label_green;
            case ON_HOLD:
                return R.drawable.bgr_label_orange;
            case INVALID:
            case DUPLICATE:
            case WONTFIX:
                return R.drawable.bgr_label_red;
            default:
                return R.drawable.bgr_label_gray;
        }
    }

    // The priority arrows of the issue list, for the issue details screen.
    public static int priorityIcon(IssuePriority priority) {
        switch (priority) {
            case TRIVIAL:
                return R.drawable.ic_double_arrow_down;
            case MINOR:
                return R.drawable.ic_arrow_down;
            case MAJOR:
                return R.drawable.ic_arrow_up;
            case CRITICAL:
                return R.drawable.ic_double_arrow_up;
            default:
                // Any priority not among the four above gets the blocker icon.
                return R.drawable.ic_blocker;
        }
    }

    public static int kindTextColor(Issue issue) {
        // Kept in step with kindBackground, as the state pair is; the colour groups differ from
        // the state ones, e.g. blue here means PROPOSAL.
        switch (issue.getKind()) {
            case BUG:
                return R.color.labelRedText;
            case ENHANCEMENT:
                return R.color.labelGreenText;
            case PROPOSAL:
                return R.color.labelBlueText;
            default:
                return R.color.labelGrayText;
        }
    }

    public static int kindBackground(Issue issue) {
        switch (issue.getKind()) {
            case BUG:
                return R.drawable.bgr_label_red;
            case ENHANCEMENT:
                return R.drawable.bgr_label_green;
            case PROPOSAL:
                return R.drawable.bgr_label_blue;
            default:
                return R.drawable.bgr_label_gray;
        }
    }

    // The icon of a file's change status as the diff names it: added, removed, renamed, modified.
    public static int fileStatus(String status) {
        // A String switch compares with equals, so matching is case-sensitive ("Added" gets the
        // modified icon) and a null status throws NullPointerException.
        switch (status) {
            case "added":
                return R.drawable.art_file_added;
            case "removed":
                return R.drawable.art_file_removed;
            case "renamed":
                return R.drawable.art_file_renamed;
            default:
                return R.drawable.art_file_modified;
        }
    }

    public static int statusIcon(String status) {
        // Another name for fileStatus; both return the same icon.
        return fileStatus(status);
    }

    public static String fileTitle(FileDiff file) {
        // The full path as the diff gives it, not just its last segment; fileName returns this
        // same text.
        return file.getFilePath();
    }

    public static String fileName(FileDiff file) {
        return fileTitle(file);
    }

    public static int lineBackground(LineDiff line) {
        // Conflict is tested first, so a line flagged isConflicted() gets the conflict background
        // even when its class is AddedLine or RemovedLine.
        if (line instanceof ConflictedLine || line.isConflicted()) {
            return R.color.lineConflictedBackground;
        } else if (line instanceof AddedLine) {
            return R.color.lineAddedBackground;
        } else if (line instanceof RemovedLine) {
            return R.color.lineRemovedBackground;
        } else if (line instanceof CollapsedLine) {
            return R.color.lineCollapsedBackground;
        }
        // UnchangedLine and any other class draw no fill; transparent comes from the platform's
        // android.R, not the app's R.
        return android.R.color.transparent;
    }

    public static int prefixColor(LineDiff line) {
        // Only the ConflictedLine class turns orange here, unlike lineBackground: an AddedLine
        // flagged isConflicted() gets a green prefix on a conflict background.
        if (line instanceof ConflictedLine) {
            return R.color.labelOrangeText;
        } else if (line instanceof AddedLine) {
            return R.color.labelGreenText;
        } else if (line instanceof RemovedLine) {
            return R.color.labelRedText;
        }
        return R.color.labelGrayText;
    }

    // The unified diff's "+", "-" or " " before a line; none for hunk headers and binary notes.
    public static Integer linePrefix(LineDiff line) {
        // A ConflictedLine shows the added prefix; the boxed Integer lets other kinds such as
        // CollapsedLine return null, which ViewFinder.setTextOrHide hides the view on.
        if (line instanceof AddedLine || line instanceof ConflictedLine) {
            return R.string.diff_prefix_added;
        } else if (line instanceof RemovedLine) {
            return R.string.diff_prefix_removed;
        } else if (line instanceof UnchangedLine) {
            return R.string.diff_prefix_unchanged;
        }
        return null;
    }

    // A relative date text with one number argument, e.g. "%1$s days ago" or short "%1$sd ago".
    public static int periodStringRes(TimePeriod period, boolean shortForm) {
        // Any period not listed above, MINUTES included, takes the minutes strings.
        switch (period) {
            case YEARS:
                return shortForm ? R.string.period_years_short : R.string.period_years;
            case MONTHS:
                return shortForm ? R.string.period_months_short : R.string.period_months;
            case DAYS:
                return shortForm ? R.string.period_days_short : R.string.period_days;
            case HOURS:
                return shortForm ? R.string.period_hours_short : R.string.period_hours;
            default:
                return shortForm ? R.string.period_minutes_short : R.string.period_minutes;
        }
    }

    // A comment's text for a one-comment preview: its markdown as written, with the mentions
    // TemplateResolver marks ("@@\@Name@@", "@@@\@Name@@@" for oneself) shown as "@Name".
    public static CharSequence formatContent(Content content) {
        // Null content or null raw text gives an empty string, never null.
        if (content == null || content.getRaw() == null) {
            return "";
        }
        // The pattern is two or three @, a backslash and @, a name with no @ or newline, then two
        // or three @; "$1" keeps only the name, so "see @@\@Ann@@ and @@@\@Bo@@@" becomes "see
        // @Ann and @Bo". The opening and closing runs are not tied in length, so "@@\@Ann@@@"
        // matches too.
        return content.getRaw().replaceAll("@{2,3}\\\\@([^@\\n]+?)@{2,3}", "@$1");
    }
}
