package ua;

/**
 * Stand-in for the stored installation entry: b its id, c its state, d its auth token, f when the
 * token was made and g how long it lasts (seconds).
 */
public final class a_2 extends d_2 {
    public final String b;
    public final c_2.a_2 c;
    public final String d;
    public final long f;
    public final long g;

    public a_2(String fid, c_2.a_2 status, String authToken, long tokenCreationEpochInSecs, long expiresInSecs) {
        this.b = fid;
        this.c = status;
        this.d = authToken;
        this.f = tokenCreationEpochInSecs;
        this.g = expiresInSecs;
    }

    @Override
    public boolean h() {
        return c == c_2.a_2.REGISTER_ERROR;
    }

    @Override
    public boolean i() {
        return c == c_2.a_2.NOT_GENERATED || c == c_2.a_2.ATTEMPT_MIGRATION;
    }
}
