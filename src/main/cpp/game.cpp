// A game of Five Hundred: the steps of each hand, the moves of the four seats, scores and game end,
// each seat's view, the summary and the transcript.
#include "engine.h"

#include <algorithm>
#include <chrono>
#include <cstring>
#include <random>

enum Step {
    PREINIT, INIT, STARTGAME, STARTHAND, DEALSTART, DEALDEAL, DEALEND, DEALFIN, BIDSTART, BIDBID, BIDDONE,
    BIDEND, KSTART, KTAKE, KEXCH, KEND, PINIT, PSTART, PPLAY, PENDTRICK, PCLAIM, PCLAIMOK, PCLAIMNO,
    PENDPLAY, PFIN, SSTART, SSCORE, SEND, SFIN, EHSTART, EHAD, EHEND, EHFIN, ENDGAME
};
static const char* const STEPS[] = {"preinitialize", "initialize", "startGame", "startHand", "deal-start",
    "deal-deal", "deal-end", "deal-finished", "bid-start", "bid-bid", "bid-bidDone", "bid-end", "kitty-start",
    "kitty-take", "kitty-exchange", "kitty-end", "play-initialize", "play-startTrick", "play-playTrick",
    "play-endTrick", "play-claimChoice", "play-claimAccepted", "play-claimRejected", "play-endPlay",
    "play-finished", "score-start", "score-score", "score-end", "score-finished", "endHand-start", "endHand-ad",
    "endHand-end", "endHand-finished", "endGame"};
enum { C_NONE, C_PLAY, C_PO, C_MD };

static uint64_t mix(uint64_t x) {
    x += 0x9e3779b97f4a7c15ULL;
    x = (x ^ (x >> 30)) * 0xbf58476d1ce4e5b9ULL;
    x = (x ^ (x >> 27)) * 0x94d049bb133111ebULL;
    return x ^ (x >> 31);
}

static long long randomSeed() {
    std::random_device rd;
    return (long long) (mix(((uint64_t) rd() << 32) ^ rd() ^
                            (uint64_t) std::chrono::steady_clock::now().time_since_epoch().count()) >> 1);
}

static string pairText(const vector<int>* hands, const vector<int>& kitty, int trump) {
    vector<string> h;
    for (int i = 0; i < 4; i++) h.push_back(setText(hands[i], trump));
    return join(h, ":") + ";" + setText(kitty, trump);
}

static bool take(vector<int>& from, int c) {
    auto it = std::find(from.begin(), from.end(), c);
    if (it == from.end()) return false;
    from.erase(it);
    return true;
}

struct Game {
    Options opt;
    long long seed;
    vector<string> groups;
    vector<int> stepAt;
    int step = PREINIT, deals = 0, handsPlayed = 0, dealer, scores[2] = {0, 0}, sets[2] = {0, 0};
    vector<string> records;
    string talon, winners;
    // the hand under way
    vector<int> dealt[4], hand[4], start[4], kitty, dealtKitty;
    vector<std::pair<int, Bid>> bids;
    int high = -1, made[4] = {}, actor = -1, con = C_NONE, declarer = -1, claimer = -1, claimSeat = -1;
    bool passedEver[4] = {}, passedSince[4] = {}, lastChance = false, kittyTaken = false;
    Bid bid;
    vector<Trick> tricks;
    int won[2] = {0, 0};

    Game(const Options& o, long long s) : opt(o), seed(s), dealer((int) (mix((uint64_t) s) % 4)) {}

    int trump() const { return con == C_PLAY && bid.kind == B_SUIT ? strainSuit(bid.strain) : -1; }
    int dummy() const { return con == C_PLAY && bid.nullo() ? (declarer + 2) % 4 : -1; }
    int minContract() const { return std::max(opt.num(F_MINBID), opt.is(F_INKLE, "i") ? 7 : 6); }
    PlayCtx ctx() const {
        PlayCtx c;
        c.opt = &opt;
        c.trump = trump();
        c.dummy = dummy();
        c.nullo = con == C_PLAY && bid.nullo();
        c.tricks = tricks;
        return c;
    }

    void startHand() {
        vector<int> deck = deckCards(opt.kitty());
        std::mt19937_64 rng(mix((uint64_t) seed ^ mix((uint64_t) deals++)));
        do  // without "highest joker in the kitty", a deal that puts it there is dealt again
            for (size_t i = deck.size() - 1; i > 0; i--) std::swap(deck[i], deck[rng() % (i + 1)]);
        while (opt.is(F_EXTRA, "f") && std::count(deck.begin() + 40, deck.end(), JOKER + 1));
        for (int i = 0; i < 4; i++) hand[i] = dealt[i] = vector<int>(deck.begin() + 10 * i, deck.begin() + 10 * i + 10);
        kitty = dealtKitty = vector<int>(deck.begin() + 40, deck.end());
        bids.clear();
        tricks.clear();
        high = declarer = claimer = claimSeat = -1;
        con = C_NONE;
        lastChance = kittyTaken = false;
        for (int i = 0; i < 4; i++) made[i] = passedEver[i] = passedSince[i] = 0, start[i].clear();
        won[0] = won[1] = 0;
    }

    // --- bidding
    bool inactive(int s) const {
        if (opt.is(F_ROUNDS, "sr")) return made[s] > 0;
        return passedSince[s] || (opt.is(F_REENTER, "n") && passedEver[s]);
    }
    bool stuck(int s) const {
        if (!opt.is(F_STICK, "s") || high >= 0 || s != dealer) return false;
        for (int o = 0; o < 4; o++)
            if (o != s && !inactive(o)) return false;
        return true;
    }
    vector<Bid> legalBids(int s) const {
        vector<Bid> out;
        bool st = stuck(s), first = made[s] == 0;
        if (!st) out.push_back(Bid());
        int top = high >= 0 ? bidRank(opt, bids[high].second) : -1000, maxLevel = 0;
        for (auto& b : bids)
            if (b.second.kind == B_SUIT) maxLevel = std::max(maxLevel, b.second.level);
        bool joker = std::any_of(hand[s].begin(), hand[s].end(), [](int c) { return c >= JOKER; });
        for (int i = 0; i < 25; i++) {
            Bid b{B_SUIT, 6 + i / 5, i % 5};
            if ((b.strain == 4 && opt.is(F_NT, "d")) || (i == 4 && opt.is(F_SIXNT, "s") && !joker)) continue;
            if (b.level < minContract()) {  // an inkle: a six bid in the first round, showing a suit only
                if (!opt.is(F_INKLE, "i") || b.level != 6 || !first || st || high >= 0) continue;
            } else if (bidRank(opt, b) <= top) continue;
            out.push_back(b);
        }
        const char* nt = opt.v[F_NULLO].c_str();
        if (strcmp(nt, "d") && (!strcmp(nt, "a") || maxLevel >= 7) && bidRank(opt, Bid{B_NULLO}) > top)
            out.push_back(Bid{B_NULLO});
        const char* ot = opt.v[F_OPEN].c_str();
        if (strcmp(ot, "d") && (!strcmp(ot, "a") || maxLevel >= ot[1] - '0') && bidRank(opt, Bid{B_OPEN}) > top)
            out.push_back(Bid{B_OPEN});
        if (opt.is(F_MISDEAL, "nanf") && first &&
            std::none_of(hand[s].begin(), hand[s].end(), [](int c) { return c >= JOKER || faceOf(c) >= 11; }))
            out.push_back(Bid{B_MISDEAL});
        return out;
    }
    bool bidMove(int s, const string& text) {
        Bid b;
        bool ok = false;
        if (!Bid::parse(text, b)) return false;
        for (const Bid& l : legalBids(s)) ok |= l.str() == b.str();
        if (!ok) return false;
        bids.push_back({s, b});
        made[s]++;
        if (b.kind == B_MISDEAL) return con = C_MD, go(BIDDONE), true;
        if (b.kind == B_PASS) passedEver[s] = passedSince[s] = true;
        else if (b.kind != B_SUIT || b.level >= minContract()) {
            high = (int) bids.size() - 1;
            lastChance = false;
            for (bool& p : passedSince) p = false;
        }
        int highSeat = high >= 0 ? bids[high].first : -1;
        if (opt.is(F_ROUNDS, "sr")) {
            if (s != dealer) return actor = (s + 1) % 4, go(BIDBID), true;
        } else {
            for (int i = 1, t = (s + 1) % 4; i <= 4; i++, t = (t + 1) % 4)
                if (t != highSeat && !inactive(t)) return actor = t, go(BIDBID), true;
            if (high >= 0 && opt.is(F_RAISE, "y") && !lastChance && s != highSeat)
                return lastChance = true, actor = highSeat, go(BIDBID), true;
        }
        con = high < 0 ? C_PO : C_PLAY;
        if (con == C_PLAY) {
            bid = bids[high].second;
            declarer = highSeat;
            kittyTaken = !bid.nullo() || opt.is(F_NULLOKITTY, "a") || (opt.is(F_NULLOKITTY, "uo") && bid.kind == B_NULLO);
        }
        go(BIDDONE);
        return true;
    }

    // --- kitty and play
    bool kittyMove(const string& text) {
        vector<int> cards, h = hand[declarer];
        if (!parseSet(text, trump(), cards) || (int) cards.size() != opt.kitty()) return false;
        for (int c : cards)
            if (!take(h, c)) return false;
        hand[declarer] = h;
        kitty = cards;
        go(KEND);
        return true;
    }
    bool decided() const {
        int ds = declarer % 2, d = won[ds], left = 10 - (int) tricks.size();
        if (bid.nullo()) return d > 0 && !opt.is(F_DEFPTS, "10nullo");
        if (d + left < bid.level) return true;
        return d >= bid.level && !(won[1 - ds] == 0 && opt.is(F_SLAM, "8ol250") && bidValue(opt, bid) < 250);
    }
    bool playMove(const vector<string>& f) {
        PlayCtx c = ctx();
        if (f[2] == "c" && !(bid.nullo() && actor % 2 != declarer % 2)) return claimer = actor, go(PCLAIM), true;
        if (f[2] == "fe" && decided()) return go(PENDPLAY), true;
        int ds, card = f[2] == "pc" && f.size() > 3 ? parseCard(f[3], c.trump, &ds) : -1;
        vector<int> legal = legalCards(c, actor, hand[actor]);
        if (card < 0 || std::find(legal.begin(), legal.end(), card) == legal.end()) return false;
        Trick& t = tricks.back();
        if (card >= JOKER && c.trump < 0) {
            vector<int> js = jokerSuits(c, actor);
            if (!t.cards.empty()) ds = ledSuit(t, -1);
            else if (std::find(js.begin(), js.end(), ds) == js.end()) {
                if (ds >= 0) return false;
                ds = js[0];
            }
        } else ds = -1;
        take(hand[actor], card);
        t.cards.push_back({actor, card, ds});
        if ((int) t.cards.size() < (c.dummy >= 0 ? 3 : 4)) return actor = nextSeat(actor, c.dummy), go(PPLAY), true;
        t.winner = trickWinner(t, c.trump);
        won[t.winner % 2]++;
        go(PENDTRICK);
        return true;
    }
    bool claimVotes(const vector<vector<string>>& moves) {
        int yes = 0;
        for (auto& m : moves)
            if (m.size() > 2 && m[0] == "pm" && m[2] == "ca" && m[1] != std::to_string(claimer)) yes++;
        if (yes < 3) return go(PCLAIMNO), true;
        int left = 10 - (int) tricks.size() + (tricks.back().winner < 0 ? 1 : 0);
        won[bid.nullo() ? 1 - declarer % 2 : claimer % 2] += left;
        claimSeat = claimer;
        go(PCLAIMOK);
        return true;
    }

    // --- score and game end
    string record(const int pts[2]) const {
        bool play = con == C_PLAY;
        vector<Trick> ts;
        for (const Trick& t : tricks)
            if (!t.cards.empty()) ts.push_back(t);
        vector<string> bt;
        for (auto& b : bids) bt.push_back(b.second.str());
        return join({std::to_string(dealer), pairText(dealt, dealtKitty, -1) + ";",
                      play ? pairText(start, kitty, trump()) : pairText(dealt, dealtKitty, -1), join(bt, " "),
                      contract(), claimSeat < 0 ? "" : std::to_string(claimSeat),
                      play ? tricksText(ts, bid.kind == B_SUIT ? bid.strain : 4, trump()) : "",
                      std::to_string(won[0]) + "," + std::to_string(won[1]),
                      std::to_string(pts[0]) + "," + std::to_string(pts[1])}, "$");
    }
    string contract() const {
        if (con == C_PO) return "PO";
        if (con == C_MD) return "MD";
        return con == C_PLAY ? bid.str() + " " + "NESW"[declarer] : "";
    }
    void score() {
        int pts[2] = {0, 0}, ds = declarer % 2, os = 1 - ds, v = bidValue(opt, bid);
        bool ok = bid.nullo() ? won[ds] == 0 : won[ds] >= bid.level;
        if (ok) pts[ds] = won[ds] == 10 && opt.is(F_SLAM, "8ol250") && v < 250 ? 250 : v;
        else if (opt.is(F_WHENSET, "drbp")) pts[os] = v;
        else pts[ds] = -v;
        if (bid.nullo() ? opt.is(F_DEFPTS, "10nullo") : !opt.is(F_DEFPTS, "0")) pts[os] += 10 * won[bid.nullo() ? ds : os];
        scores[ds] += pts[ds];
        int cap = opt.num(F_TARGET) - (opt.is(F_STOP, "dsts") ? 10 : opt.is(F_STOP, "dsfs") ? 40 : -1000000);
        int before = scores[os];
        scores[os] = scores[os] + pts[os] > cap ? std::max(before, cap) : scores[os] + pts[os];
        pts[os] = scores[os] - before;
        records.push_back(record(pts));
        talon = pairText(dealt, dealtKitty, -1);
        handsPlayed++;
        checkOver(ok ? ds : -1);
        if (!ok && !opt.is(F_BONUS, "n") && ++sets[ds] >= opt.num(F_BONUS)) winners = std::to_string(os);
    }
    void checkOver(int madeSide) {
        int t = opt.num(F_TARGET), lose = opt.num(F_LOSE);
        string best = scores[0] > scores[1] ? "0" : scores[1] > scores[0] ? "1" : "0,1";
        if (opt.is(F_MODE, "nh")) {
            if (handsPlayed >= std::max(1, opt.num(F_HANDS))) winners = best;
        } else if (madeSide >= 0 && scores[madeSide] >= t) winners = std::to_string(madeSide);
        else if (opt.is(F_STOP, "d") && std::max(scores[0], scores[1]) >= t) winners = best;
        else if (lose < 0 && std::min(scores[0], scores[1]) <= lose) winners = best;
    }

    // --- the step machine
    void go(int s) {
        step = s;
        if (s != BIDBID && s != PPLAY) actor = -1;
        if (s == STARTHAND) startHand();
        if (s == BIDBID && bids.empty()) actor = (dealer + 1) % 4;
        if (s == KEXCH) {
            hand[declarer].insert(hand[declarer].end(), kitty.begin(), kitty.end());
            kitty.clear();
            actor = declarer;
        }
        if (s == PINIT)
            for (int i = 0; i < 4; i++) start[i] = hand[i];
        if (s == PSTART) {
            Trick t;
            int d = dummy(), lead = opt.is(F_LEAD, "lod") ? nextSeat(dealer, d) : declarer;
            t.leader = tricks.empty() ? lead : tricks.back().winner;
            tricks.push_back(t);
        }
        if (s == PPLAY && claimer >= 0) actor = claimer, claimer = -1;
        if (s == PPLAY && actor < 0) actor = tricks.back().leader;
        if (s == SSTART) score();
        if (s == EHSTART && con != C_PLAY) {
            int zero[2] = {0, 0};
            records.push_back(record(zero));
            talon = pairText(dealt, dealtKitty, -1);
            if (con == C_PO) handsPlayed++, checkOver(-1);
        }
    }
    void advance() {
        switch (step) {
            case BIDDONE: return go(con == C_PLAY ? BIDEND : EHSTART);
            case BIDEND: return go(kittyTaken ? KSTART : PINIT);
            case PENDTRICK:
                return go(tricks.size() == 10 || (opt.is(F_PLAYOUT, "fe") && decided()) ? PENDPLAY : PSTART);
            case PCLAIMOK: return go(PENDPLAY);
            case PCLAIMNO: return go(PPLAY);
            case EHFIN:
                if (!winners.empty()) return go(ENDGAME);
                if (con != C_MD) dealer = (dealer + 1) % 4;
                return go(STARTHAND);
            case ENDGAME: return;
            default: go(step + 1);
        }
    }

    bool apply(const string& group) {
        vector<vector<string>> moves;
        for (const string& m : split(group, '|')) moves.push_back(split(m, ':'));
        for (auto& m : moves)
            if (m[0] == "um" && m.size() > 2) return undo(m[1], m[2]);
        int before = step;
        bool ok = true;
        if (step == ENDGAME) return false;
        if (step == BIDBID || step == KEXCH || step == PPLAY) {
            const vector<string>* mine = nullptr;
            for (auto& m : moves)
                if (m.size() > 2 && m[1] == std::to_string(actor)) mine = &m;
            if (!mine) return false;
            const vector<string>& m = *mine;
            if (step == BIDBID) ok = m[0] == "bm" && bidMove(actor, m[2]);
            else if (step == KEXCH) ok = m[0] == "km" && kittyMove(m[2]);
            else ok = m[0] == "pm" && playMove(m);
        } else if (step == PCLAIM) claimVotes(moves);
        else advance();
        if (!ok) return false;
        groups.push_back(group);
        stepAt.push_back(before);
        return true;
    }

    // Back to before the seat's last decision ("lt"), the first bid ("sh") or the first lead ("sp").
    bool undo(const string& seat, const string& type) {
        int n = -1, handStart = 0;
        for (int i = 0; i < (int) groups.size(); i++) {
            if (stepAt[i] == STARTHAND) handStart = i;
            bool decision = stepAt[i] == BIDBID || stepAt[i] == KEXCH || stepAt[i] == PPLAY;
            if (type == "lt" && decision && groups[i].find(":" + seat + ":") != string::npos) {
                for (const string& m : split(groups[i], '|'))
                    if (m.rfind("gm:", 0) != 0 && split(m, ':')[1] == seat) n = i;
            }
            if (type == "sh" && stepAt[i] == BIDSTART && i >= handStart) n = i + 1;
            if (type == "sp" && stepAt[i] == PINIT && i >= handStart) n = i;
        }
        if (type == "lt" && n < 0)  // the seat has no move to take back: the last move of any seat
            for (int i = 0; i < (int) groups.size(); i++)
                if (stepAt[i] == BIDBID || stepAt[i] == KEXCH || stepAt[i] == PPLAY) n = i;
        if ((type == "sh" || type == "sp") && n <= handStart) return false;
        if (n < 0) return false;
        Game g(opt, seed);
        for (int i = 0; i < n; i++) g.apply(groups[i]);
        *this = g;
        return true;
    }

    string state(int seat) const {
        vector<string> f(35);
        int tr = trump();
        auto view = [&]() {
            vector<int> h[4];
            for (int i = 0; i < 4; i++)
                if (i == seat || (con == C_PLAY && bid.kind == B_OPEN && i == declarer && step >= PINIT && step <= PFIN)) h[i] = hand[i];
            bool k = seat == declarer && kittyTaken && step >= KSTART && step < EHSTART;
            return pairText(h, k ? kitty : vector<int>(), tr);
        };
        f[0] = std::to_string(seed);
        f[1] = std::to_string(deals);
        f[5] = STEPS[step];
        f[6] = std::to_string(groups.size());
        f[8] = std::to_string(dealer);
        f[12] = step >= EHSTART && step <= EHFIN ? pairText(con == C_PLAY ? start : hand, kitty, tr) : view();
        f[13] = pairText(hand, kitty, tr);
        f[14] = view();
        vector<string> bt, lb;
        for (auto& b : bids) bt.push_back(b.second.str());
        f[15] = join(bt, " ");
        if (step == BIDBID)
            for (const Bid& b : legalBids(actor)) lb.push_back(b.str());
        f[16] = join(lb, " ");
        f[18] = step >= BIDDONE ? contract() : "";
        f[19] = talon;
        if (!tricks.empty()) f[24] = tricksText(tricks, bid.kind == B_SUIT ? bid.strain : 4, tr);
        if (step == PPLAY && seat == actor) f[25] = setText(legalCards(ctx(), actor, hand[actor]), tr);
        if (actor >= 0) f[26] = std::to_string(actor);
        if (con == C_PLAY && step >= PINIT) f[30] = std::to_string(won[0]) + "," + std::to_string(won[1]);
        if (!records.empty()) f[33] = records.back();
        return join(f, "|");
    }
};

Engine::~Engine() { delete game; }

Game& Engine::ensure() {
    if (!game) {
        Options o;
        if (!hasOpt) presetOptions("ann", o);
        game = new Game(hasOpt ? opt : o, randomSeed());
    }
    return *game;
}

void Engine::config(const string& spec) {
    size_t d = spec.rfind('$');
    long long seed = 0;
    bool hasSeed = d != string::npos;
    if (hasSeed) {
        try {
            size_t used;
            seed = std::stoll(spec.substr(d + 1), &used);
            hasSeed = used == spec.size() - d - 1;
        } catch (...) { hasSeed = false; }
    }
    Options o;
    if (o.parse(hasSeed ? spec.substr(0, d) : spec)) opt = o, hasOpt = true;
    else if (!hasOpt) presetOptions("ann", opt), hasOpt = true;
    delete game;
    game = new Game(opt, hasSeed ? seed : randomSeed());
}

bool Engine::load(const string& text) {
    vector<string> p = split(text, '#');
    Options o;
    long long seed;
    if (p.size() < 4 || p[0] != "v1") return false;
    string groups = p.back(), seedText = p[p.size() - 2];
    p.resize(p.size() - 2);
    try { seed = std::stoll(seedText); } catch (...) { return false; }
    if (!o.parse(join(vector<string>(p.begin() + 1, p.end()), "#"))) return false;
    Game* g = new Game(o, seed);
    if (!groups.empty())
        for (const string& grp : split(groups, '/'))
            if (!g->apply(grp)) break;
    delete game;
    game = g;
    opt = o;
    hasOpt = true;
    return true;
}

void setOptions(Engine& e, const string& text) {
    Options o;
    if (!o.parse(text)) return;
    e.opt = o;
    e.hasOpt = true;
    if (e.game && e.game->groups.empty()) {
        long long seed = e.game->seed;
        delete e.game;
        e.game = new Game(o, seed);
    }
}

string gameState(Engine& e, int seat) { return e.ensure().state(seat); }
string gameOptionsText(Engine& e) { return e.ensure().opt.str(); }

string gameSummary(Engine& e) {
    Game& g = e.ensure();
    return join(g.records, "%") + "@" + std::to_string(g.scores[0]) + "," + std::to_string(g.scores[1]) + "@" + g.winners;
}

string gameTranscript(Engine& e) {
    Game& g = e.ensure();
    return "v1#" + g.opt.str() + "#" + std::to_string(g.seed) + "#" + join(g.groups, "/");
}

void gameMove(Engine& e, const string& group) { e.ensure().apply(group); }

string Engine::query(const string& q) {
    size_t bar = q.find('|');
    string cmd = q.substr(0, bar), arg = bar == string::npos ? "" : q.substr(bar + 1);
    Options o = opt;
    if (!hasOpt) presetOptions("ann", o);
    if (cmd == "opt" || cmd == "gre" || cmd == "val" || cmd == "encsfu" || cmd == "decsfu") return optionsQuery(cmd, arg);
    if (cmd == "cbs") {
        Bid b;
        return std::to_string(Bid::parse(arg, b) ? bidValue(o, b) : 0);
    }
    if (cmd == "cw") {
        Trick t;
        int strain;
        if (!parseTrick(arg, t, &strain, -1)) return arg;
        t.winner = trickWinner(t, strainSuit(strain));
        return trickText(t, strain, strainSuit(strain));
    }
    if (cmd == "cljsc") {
        // <hand>;<tricks>: the leader is the current (last) trick's; in 3-card (nullo) tricks the
        // seat that sits out is the one that never leads.
        size_t semi = arg.find(';');
        vector<string> ts = split(semi == string::npos ? "" : arg.substr(semi + 1), ',');
        PlayCtx c;
        c.opt = &o;
        int strain, leads[4] = {};
        for (int pass = 0; pass < 2; pass++) {
            c.tricks.clear();
            std::fill(leads, leads + 4, 0);
            for (const string& s : ts) {
                Trick t;
                if (!parseTrick(s, t, &strain, c.dummy)) continue;
                c.tricks.push_back(t);
                leads[t.leader]++;
            }
            if (c.tricks.size() > 1 && c.tricks[0].cards.size() == 3)
                for (int s = 0; s < 4; s++)
                    if (!leads[s] && (c.dummy < 0 || s == (c.tricks[0].leader + 2) % 4)) c.dummy = s;
        }
        vector<string> out;
        for (int s : jokerSuits(c, c.tricks.empty() ? 0 : c.tricks.back().leader)) out.push_back(string(1, "CDHS"[s]));
        return join(out, " ");
    }
    return aiQuery(cmd, arg, o, level);
}
