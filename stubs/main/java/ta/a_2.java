package ta;

/** Stand-in for Firebase Installations' FidListener: a(fid) is told the installation's new id. */
public interface a_2 {
    void a(String fid);
}
