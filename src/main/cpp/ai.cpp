// The computer players: each answer comes from one seat's view as CppAiPlayer describes it
// (dealer; hands; kitty; bids; legal bids; contract; tricks; deal info; scores; seat to act).
#include "engine.h"

#include <algorithm>
#include <functional>

struct View {
    const Options* o;
    int seat = 0, level = 3, trump = -1, declarer = -1, dealer = 0;
    double bias = 0.5, nulloBias = 0.5;
    Bid bid;
    vector<int> hands[4], kitty, unseen;
    vector<Bid> history, legal;
    PlayCtx ctx;
    uint64_t rng;

    double random() {
        rng = rng * 6364136223846793005ULL + 1442695040888963407ULL;
        return (double) (rng >> 11) / 9007199254740992.0;
    }
    vector<int>& hand() { return hands[seat]; }
    int rank(int c) const { return c >= JOKER && trump < 0 ? 13 + c - JOKER : encRank(c, trump); }
    // Higher than every unseen card of its suit (in no trump an unseen joker beats anything).
    bool sure(int c) const {
        for (int u : unseen)
            if (effSuit(u, trump) == effSuit(c, trump) ? rank(u) > rank(c) : u >= JOKER && trump < 0 && c < JOKER) return false;
        return true;
    }
    int worth(int c) const { return (effSuit(c, trump) == trump || c >= JOKER ? 20 : 0) + rank(c); }
};

static void parseLevel(View& v, const string& level, int seat) {
    vector<string> p = split(level, '-');
    vector<string> named = split(v.o->v[F_NAME], ',');
    if (p.size() < 3 && seat < (int) named.size()) {
        vector<string> q = split(named[seat], '-');
        if (q.size() >= 3) p = {p[0], q[1], q[2]};
    }
    v.level = p[0].size() == 1 && p[0][0] >= '1' && p[0][0] <= '6' ? p[0][0] - '0' : p[0] == "r" ? 0 : 3;
    try {
        if (p.size() >= 3) v.bias = std::stod(p[1]), v.nulloBias = std::stod(p[2]);
    } catch (...) {}
}

static bool parseView(View& v, const string& body) {
    vector<string> f = split(body, ';');
    if (f.size() < 10 || f[9].size() != 1 || f[9][0] < '0' || f[9][0] > '3') return false;
    v.seat = f[9][0] - '0';
    v.dealer = f[0].size() == 1 && isdigit((unsigned char) f[0][0]) ? f[0][0] - '0' : 0;
    vector<string> con = split(f[5], ' ');
    if (con.size() == 2 && Bid::parse(con[0], v.bid) && string("NESW").find(con[1]) != string::npos && con[1].size() == 1) {
        v.declarer = (int) string("NESW").find(con[1]);
        v.trump = v.bid.kind == B_SUIT ? strainSuit(v.bid.strain) : -1;
        v.ctx.nullo = v.bid.nullo();
        v.ctx.dummy = v.ctx.nullo ? (v.declarer + 2) % 4 : -1;
    }
    v.ctx.opt = v.o;
    v.ctx.trump = v.trump;
    vector<string> h = split(f[1], ':');
    for (int i = 0; i < 4 && i < (int) h.size(); i++) parseSet(h[i], v.trump, v.hands[i]);
    parseSet(f[2], v.trump, v.kitty);
    for (int k = 3; k <= 4; k++)
        for (const string& t : split(f[k], ' ')) {
            Bid b;
            if (!t.empty() && Bid::parse(t, b)) (k == 3 ? v.history : v.legal).push_back(b);
        }
    int strain;
    if (!f[6].empty())
        for (const string& s : split(f[6], ',')) {
            Trick t;
            if (parseTrick(s, t, &strain, v.ctx.dummy)) v.ctx.tricks.push_back(t);
        }
    vector<int> seen;
    for (int i = 0; i < 4; i++) seen.insert(seen.end(), v.hands[i].begin(), v.hands[i].end());
    seen.insert(seen.end(), v.kitty.begin(), v.kitty.end());
    if (v.level > 2)  // weaker players do not keep track of the cards played
        for (const Trick& t : v.ctx.tricks)
            for (const Played& p : t.cards) seen.push_back(p.card);
    for (int c : deckCards(v.o->kitty()))
        if (std::find(seen.begin(), seen.end(), c) == seen.end()) v.unseen.push_back(c);
    uint64_t hsh = 1469598103934665603ULL;
    for (char ch : body) hsh = (hsh ^ (unsigned char) ch) * 1099511628211ULL;
    v.rng = hsh;
    return true;
}

static vector<int> suitCards(const vector<int>& cards, int suit, int trump) {
    vector<int> out;
    for (int c : cards)
        if (effSuit(c, trump) == suit) out.push_back(c);
    return out;
}

// Tricks the hand may take with this strain, with a partner's share and the kitty.
static double estimate(const View& v, int strain) {
    int trump = strainSuit(strain);
    const vector<int>& hand = v.hands[v.seat];
    double t = 1.8 + 0.1 * v.o->kitty() + (v.bias - 0.5) * 2;
    int ntr = (int) suitCards(hand, trump < 0 ? 4 : trump, trump).size();
    for (int c : hand) {
        int r = encRank(c, trump);
        if (c >= JOKER) t += trump < 0 ? 1.2 : 1;
        else if (effSuit(c, trump) == trump) t += r >= 12 ? 1 : r == 11 ? 0.8 : r == 10 ? 0.7 : r == 9 ? 0.5 : r == 8 ? 0.35 : 0.25;
    }
    if (trump >= 0 && ntr >= 5) t += (ntr - 4) * 0.5;
    for (int s = 0; s < 4; s++) {
        if (s == trump) continue;
        vector<int> cs = suitCards(hand, s, trump);
        int n = (int) cs.size();
        bool ace = false, king = false;
        for (int c : cs) ace |= encRank(c, trump) == 10, king |= encRank(c, trump) == 9;
        t += (ace ? (trump < 0 ? 1 : 0.9) : 0) + (king && n >= 2 ? (trump < 0 ? 0.6 : 0.5) : 0);
        if (trump >= 0 && ntr >= 3) t += n == 0 ? 0.7 : n == 1 ? 0.3 : 0;
        if (trump < 0 && ace && n >= 5) t += (n - 4) * 0.6;
        if (trump < 0 && !ace && !(king && n >= 2)) t -= 0.6;
    }
    return t;
}

// How likely the hand is to take a trick in nullo, after discarding to the kitty.
static double nulloRisk(const View& v, int discards) {
    vector<double> danger;
    for (int s = 0; s < 5; s++) {
        vector<int> cs = suitCards(v.hands[v.seat], s, -1);
        std::sort(cs.begin(), cs.end());
        for (int i = 0; i < (int) cs.size(); i++)
            danger.push_back(s == 4 ? 2.0 : std::max(0.0, encRank(cs[i], -1) - 1 - 1.5 * i) / 6.0);
    }
    std::sort(danger.rbegin(), danger.rend());
    double r = 0.25 * discards;  // the kitty's cards are unknown
    for (size_t i = discards; i < danger.size(); i++) r += danger[i];
    return r;
}

static string bidAnswer(View& v) {
    if (v.legal.empty()) return "P";
    bool canPass = v.legal[0].kind == B_PASS;
    auto cheapest = [&](std::function<bool(const Bid&)> ok) {
        for (const Bid& b : v.legal)
            if (b.kind == B_SUIT && ok(b)) return b.str();
        return string();
    };
    if (v.level == 0) return canPass && v.random() < 0.8 ? "P" : v.legal[(size_t) (v.random() * v.legal.size())].str();
    for (const Bid& b : v.legal)
        if (b.kind == B_MISDEAL) return "MD";
    double est[5];
    int partner = (v.seat + 2) % 4;
    for (int s = 0; s < 5; s++) est[s] = estimate(v, s) + (v.random() * 2 - 1) * (6 - v.level) * 0.3;
    for (size_t i = 0; i < v.history.size(); i++)  // bids taken in turn from the dealer's left
        if ((int) (v.dealer + 1 + i) % 4 == partner && v.history[i].kind == B_SUIT) est[v.history[i].strain] += 0.8;
    int best = -1;
    for (int s = 0; s < 5; s++)
        if (!cheapest([&](const Bid& b) { return b.strain == s && b.level <= est[s]; }).empty() && (best < 0 || est[s] >= est[best]))
            best = s;
    bool kitty = v.o->is(F_NULLOKITTY, "a") || v.o->is(F_NULLOKITTY, "uo");
    double risk = nulloRisk(v, kitty ? v.o->kitty() : 0), limit = 0.3 + v.nulloBias;
    for (const Bid& b : v.legal) {
        if (b.kind == B_OPEN && nulloRisk(v, v.o->is(F_NULLOKITTY, "a") ? v.o->kitty() : 0) < limit / 3) return "ON";
        if (b.kind == B_NULLO && risk < limit && (best < 0 || est[best] < 8)) return "N";
    }
    if (best >= 0 && v.o->is(F_ROUNDS, "sr")) {  // one chance only: as high as the hand goes
        string top;
        for (const Bid& b : v.legal)
            if (b.kind == B_SUIT && b.strain == best && b.level <= est[best]) top = b.str();
        return top;
    }
    if (best >= 0) return cheapest([&](const Bid& b) { return b.strain == best; });
    if (canPass) return "P";
    int top = 0;
    for (int s = 0; s < 5; s++) top = est[s] > est[top] ? s : top;
    string b = cheapest([&](const Bid& x) { return x.strain == top; });
    return b.empty() ? v.legal[0].str() : b;
}

static string kittyAnswer(View& v) {
    vector<int> h = v.hand();
    int k = v.o->kitty(), trump = v.trump;
    auto keep = [&](int c) -> double {
        if (v.bid.nullo()) return c >= JOKER ? -100 : -encRank(c, -1);
        if (c >= JOKER || effSuit(c, trump) == trump) return 100 + encRank(c, trump);
        int r = encRank(c, trump), n = (int) suitCards(h, effSuit(c, trump), trump).size();
        return r * 2 + n * 1.5 + (r == 10 ? 40 : 0) + (r == 9 && n >= 2 ? 15 : 0);
    };
    vector<std::pair<double, int>> order;
    for (int c : h) order.push_back({keep(c), c});
    std::sort(order.begin(), order.end());
    vector<int> out;
    for (int i = 0; i < k && i < (int) order.size(); i++) out.push_back(order[i].second);
    return setText(out, trump);
}

static bool wins(const View& v, int c) {
    Trick t = v.ctx.tricks.back();
    t.cards.push_back({v.seat, c, c >= JOKER && v.trump < 0 ? std::max(0, ledSuit(t, v.trump)) : -1});
    return trickWinner(t, v.trump) == v.seat;
}

static bool canClaim(const View& v) {
    if (v.ctx.nullo) return false;
    for (int u : v.unseen)
        if (u >= JOKER && v.trump < 0) return false;
    vector<int> mine = suitCards(v.hands[v.seat], v.trump, v.trump), theirs = suitCards(v.unseen, v.trump, v.trump);
    if (v.trump >= 0 && !theirs.empty()) {
        std::sort(mine.begin(), mine.end(), [&](int a, int b) { return v.rank(a) > v.rank(b); });
        int top = 0;
        for (int c : theirs) top = std::max(top, v.rank(c));
        if (mine.size() < theirs.size() || v.rank(mine[theirs.size() - 1]) < top) return false;
    }
    for (int c : v.hands[v.seat])
        if (effSuit(c, v.trump) != v.trump && !v.sure(c)) return false;
    return true;
}

static string playAnswer(View& v) {
    if (v.ctx.tricks.empty()) v.ctx.tricks.push_back(Trick()), v.ctx.tricks.back().leader = v.seat;
    const Trick& cur = v.ctx.tricks.back();
    vector<int> legal = legalCards(v.ctx, v.seat, v.hand());
    if (legal.empty()) return "";
    auto by = [&](std::function<double(int)> f, bool high) {
        int best = legal[0];
        for (int c : legal)
            if (high ? f(c) > f(best) : f(c) < f(best)) best = c;
        return best;
    };
    auto text = [&](int c) {
        if (c < JOKER || v.trump >= 0) return cardText(c, v.trump);
        vector<int> js = jokerSuits(v.ctx, v.seat);
        int s = js[0];
        for (int x : js)
            if (suitCards(v.hand(), x, -1).size() > suitCards(v.hand(), s, -1).size()) s = x;
        return cardText(c, -1, cur.cards.empty() ? s : ledSuit(cur, -1));
    };
    static const double NOISE[] = {1, 0.45, 0.3, 0.12, 0.05, 0.02, 0};
    if (v.random() < NOISE[v.level]) return text(legal[(size_t) (v.random() * legal.size())]);
    bool lead = cur.cards.empty();
    int played = (int) v.ctx.tricks.size() - 1;
    if (v.ctx.nullo) {
        bool declarer = v.seat == v.declarer, declarerIn = false;
        for (const Played& p : cur.cards) declarerIn |= p.seat == v.declarer;
        auto low = [&](int c) { return (double) v.rank(c) + (c >= JOKER ? 100 : 0); };
        if (lead) return text(by(low, false));
        bool losers = std::any_of(legal.begin(), legal.end(), [&](int c) { return !wins(v, c); });
        if (declarer || (declarerIn && trickWinner(cur, -1) == v.declarer))
            return text(by([&](int c) { return (wins(v, c) == losers ? -100 : 0) + v.rank(c) - (c >= JOKER ? 50 : 0); }, true));
        return text(by(low, false));
    }
    if (lead) {
        if (v.o->is(F_RATED, "t") && v.level >= 3 && (played > 0 || v.o->is(F_CLAIM1, "t")) && canClaim(v)) return "claim";
        bool ours = v.seat % 2 == v.declarer % 2;
        vector<int> myTrumps = suitCards(legal, v.trump, v.trump), outTrumps = suitCards(v.unseen, v.trump, v.trump);
        if (v.trump >= 0 && ours && !myTrumps.empty() && !outTrumps.empty()) {
            int top = by([&](int c) { return effSuit(c, v.trump) == v.trump ? v.rank(c) : -1; }, true);
            if (v.sure(top)) return text(top);
            if (myTrumps.size() >= outTrumps.size())  // draw trumps from the bottom, keeping the top
                return text(by([&](int c) { return effSuit(c, v.trump) == v.trump ? v.rank(c) : 99; }, false));
        }
        for (int c : legal)
            if (c < JOKER && effSuit(c, v.trump) != v.trump && v.sure(c)) return text(c);
        return text(by([&](int c) {
            int n = (int) suitCards(v.hand(), effSuit(c, v.trump), v.trump).size();
            return (double) v.worth(c) - 3 * n + (c >= JOKER || effSuit(c, v.trump) == v.trump ? 50 : 0);
        }, false));
    }
    int winner = trickWinner(cur, v.trump), players = v.ctx.dummy >= 0 ? 3 : 4;
    bool last = (int) cur.cards.size() == players - 1, partnerWins = winner % 2 == v.seat % 2;
    int winCard = -1;
    for (const Played& p : cur.cards)
        if (p.seat == winner) winCard = p.card;
    auto cheap = [&](int c) { return (double) v.worth(c); };
    if (partnerWins && (last || (winCard >= 0 && v.sure(winCard)))) return text(by(cheap, false));
    bool canWin = std::any_of(legal.begin(), legal.end(), [&](int c) { return wins(v, c); });
    if (canWin)
        return text(by([&](int c) { return !wins(v, c) ? 1000 : (last || v.sure(c) ? 0 : 100) + v.worth(c); }, false));
    return text(by(cheap, false));
}

static string claimAnswer(View& v) {
    const Trick& cur = v.ctx.tricks.empty() ? Trick() : v.ctx.tricks.back();
    int claimant = cur.leader;
    for (size_t i = 0; i < cur.cards.size(); i++) claimant = nextSeat(claimant, v.ctx.dummy);
    if (claimant % 2 == v.seat % 2 || v.o->is(F_ACCEPT, "t") || v.level <= 2 || v.ctx.nullo) return "accept";
    for (int c : v.hand())
        if ((effSuit(c, v.trump) == v.trump || v.trump < 0) && v.sure(c)) return "reject";
    return "accept";
}

string aiQuery(const string& cmd, const string& body, const Options& o, const string& level) {
    View v;
    v.o = &o;
    if (!parseView(v, body)) return "";
    parseLevel(v, level, v.seat);
    if (cmd == "bm") return bidAnswer(v);
    if (cmd == "km") return kittyAnswer(v);
    if (cmd == "pm") return playAnswer(v);
    if (cmd == "cc") return claimAnswer(v);
    if (cmd == "ps" || cmd == "dm" || cmd == "bex") {  // passes and discards: the lowest cards
        vector<int> h = v.hand();
        std::sort(h.begin(), h.end(), [&](int a, int b) { return v.worth(a) < v.worth(b); });
        h.resize(std::min<size_t>(cmd == "ps" ? 3 : o.kitty(), h.size()));
        return setText(h, v.trump);
    }
    if (cmd == "sh" || cmd == "su") return "n";
    return "";
}
