// Cards in the power encoding, bids and their values, tricks, and which cards may be played.
#include "engine.h"

#include <algorithm>
#include <cctype>

static const string RANKS = "23456789TJQKAXY";
static const string SUITS = "CDHSJ";
static const char* const STRAINS[] = {"S", "C", "D", "H", "NT"};

// Faces 5..A in every suit, the red fours from a kitty of 3, the black fours from 5; a second joker
// with an even kitty: 40 + kitty cards.
vector<int> deckCards(int kitty) {
    vector<int> d;
    for (int s = 0; s < 4; s++)
        for (int f = (s == 1 || s == 2 ? kitty >= 3 : kitty >= 5) ? 4 : 5; f <= 14; f++) d.push_back(s * 16 + f);
    d.push_back(JOKER);
    if (kitty % 2 == 0) d.push_back(JOKER + 1);
    return d;
}

// With a trump suit the jacks of its colour become its bowers and the jokers its top cards; a joker
// played in no trump or nullo takes the suit it stands for (dsuit).
int encSuit(int c, int trump, int dsuit) {
    if (c >= JOKER) return trump >= 0 ? trump : dsuit >= 0 ? dsuit : 4;
    if (trump >= 0 && faceOf(c) == 11 && (suitOf(c) == trump || suitOf(c) == 3 - trump)) return trump;
    return suitOf(c);
}

static int encRank(int c, int trump, int dsuit) {
    if (c >= JOKER) return c - JOKER + (trump >= 0 || dsuit >= 0 ? 13 : 0);
    if (trump >= 0 && faceOf(c) == 11) {
        if (suitOf(c) == trump) return 12;
        if (suitOf(c) == 3 - trump) return 11;
    }
    return faceOf(c) - 4;
}

int encRank(int c, int trump) { return encRank(c, trump, -1); }
int effSuit(int c, int trump) { return encSuit(c, trump, -1); }

string cardText(int c, int trump, int dsuit) {
    return string(1, RANKS[encRank(c, trump, dsuit)]) + SUITS[encSuit(c, trump, dsuit)];
}

int parseCard(const string& t, int trump, int* dsuit) {
    *dsuit = -1;
    if (t.size() != 2 || RANKS.find(t[0]) == string::npos || SUITS.find(t[1]) == string::npos) return -1;
    int r = (int) RANKS.find(t[0]), s = (int) SUITS.find(t[1]);
    if (s == 4) return r < 2 ? JOKER + r : -1;
    if (r >= 13) {
        if (trump >= 0 && s != trump) return -1;
        *dsuit = s;
        return JOKER + r - 13;
    }
    if (r >= 11) return trump == s ? (r == 12 ? s : 3 - s) * 16 + 11 : -1;
    if (trump >= 0 && r == 7 && (s == trump || s == 3 - trump)) return -1;
    return s * 16 + r + 4;
}

// Cards text: ranks per suit C.D.H.S, then .jokers when there are any.
string setText(const vector<int>& cards, int trump) {
    vector<int> r[5];
    for (int c : cards) r[effSuit(c, trump)].push_back(encRank(c, trump));
    string out;
    for (int s = 0; s < 5; s++) {
        std::sort(r[s].begin(), r[s].end());
        if (s > 0 && (s < 4 || !r[s].empty())) out += '.';
        for (int k : r[s]) out += RANKS[k];
    }
    return out;
}

bool parseSet(const string& t, int trump, vector<int>& out) {
    int ds;
    vector<string> toks;
    if (t.find('.') != string::npos) {
        vector<string> g = split(t, '.');
        if (g.size() > 5) return false;
        for (size_t s = 0; s < g.size(); s++)
            for (char ch : g[s]) toks.push_back(string(1, ch) + SUITS[s]);
    } else {
        for (size_t i = 0; i + 1 < t.size(); i++)
            if (isalnum((unsigned char) t[i]) && isalnum((unsigned char) t[i + 1])) toks.push_back(t.substr(i++, 2));
    }
    for (const string& k : toks) {
        int c = parseCard(k, trump, &ds);
        if (c < 0) return false;
        out.push_back(c);
    }
    return true;
}

string Bid::str() const {
    static const char* const SPECIAL[] = {"", "P", "N", "ON", "MD", "FP"};
    return kind == B_SUIT ? std::to_string(level) + STRAINS[strain] : SPECIAL[kind];
}

bool Bid::parse(const string& text, Bid& b) {
    string t = text;
    for (char& ch : t) ch = (char) toupper((unsigned char) ch);
    static const char* const SPECIAL[] = {"", "P", "N", "ON", "MD", "FP"};
    b = Bid();
    if (t == "PASS") return true;
    for (int k = B_PASS; k <= B_FPASS; k++)
        if (t == SPECIAL[k]) return b.kind = k, true;
    size_t n = t.size() > 1 && isdigit((unsigned char) t[1]) ? 2 : 1;
    if (t.size() <= n || !isdigit((unsigned char) t[0])) return false;
    b.kind = B_SUIT;
    b.level = std::stoi(t.substr(0, n));
    for (b.strain = 0; b.strain < 5; b.strain++)
        if (t.substr(n) == STRAINS[b.strain]) return b.level >= 6 && b.level <= 10;
    return false;
}

// Avondale: 40 for 6 spades, +20 a strain, +100 a level; Perfect: 20 less; Original: the level-6
// value times the tricks above six.
int bidValue(const Options& o, const Bid& b) {
    if (b.kind == B_NULLO) return o.num(F_NULLOVAL);
    if (b.kind == B_OPEN) return o.num(F_OPENVAL);
    if (b.kind != B_SUIT) return 0;
    int six = 40 + 20 * b.strain;
    if (o.is(F_TABLE, "o")) return six * (b.level - 5);
    return six + 100 * (b.level - 6) - (o.is(F_TABLE, "p") ? 20 : 0);
}

// A bid's place in the bidding, four steps per suit bid; nullo sits between 7NT and 8 spades or by
// its points, open nullo by its points (ties by the option).
int bidRank(const Options& o, const Bid& b) {
    if (b.kind == B_SUIT) return ((b.level - 6) * 5 + b.strain) * 4;
    if (!b.nullo()) return -1000;
    if (b.kind == B_NULLO && o.is(F_NULLORANK, "bse")) return 38;
    int p = bidValue(o, b), below = 0;
    for (int i = 0; i < 25; i++) {
        int v = bidValue(o, Bid{B_SUIT, 6 + i / 5, i % 5});
        if (v == p) return 4 * i + (b.kind == B_OPEN && o.is(F_ONRANK, "pbtl") ? -2 : b.kind == B_OPEN && o.is(F_ONRANK, "pbte") ? 0 : 2);
        below += v < p;
    }
    return 4 * below - 2;
}

string trickText(const Trick& t, int strain, int trump) {
    string cards;
    for (const Played& p : t.cards) cards += cardText(p.card, trump, p.dsuit);
    return std::to_string(t.leader) + "/" + STRAINS[strain] + "/0/" + cards + "/" +
           (t.winner < 0 ? "-" : std::to_string(t.winner));
}

string tricksText(const vector<Trick>& ts, int strain, int trump) {
    vector<string> v;
    for (const Trick& t : ts) v.push_back(trickText(t, strain, trump));
    return join(v, ",");
}

bool parseTrick(const string& s, Trick& t, int* strain, int dummy) {
    vector<string> p = split(s, '/');
    if (p.size() != 5 || p[0].size() != 1 || p[0][0] < '0' || p[0][0] > '3' || p[3].size() % 2) return false;
    t = Trick();
    t.leader = p[0][0] - '0';
    for (*strain = 0; *strain < 5 && p[1] != STRAINS[*strain]; ++*strain) {}
    if (*strain == 5) return false;
    int trump = strainSuit(*strain), seat = t.leader, ds;
    for (size_t i = 0; i < p[3].size(); i += 2) {
        int c = parseCard(p[3].substr(i, 2), trump, &ds);
        if (c < 0) return false;
        if (c >= JOKER && trump < 0 && ds < 0) ds = ledSuit(t, trump);
        t.cards.push_back({seat, c, ds});
        seat = nextSeat(seat, dummy);
    }
    t.winner = p[4] == "-" || p[4].size() != 1 ? -1 : p[4][0] - '0';
    return true;
}

int ledSuit(const Trick& t, int trump) {
    return t.cards.empty() ? -1 : encSuit(t.cards[0].card, trump, t.cards[0].dsuit);
}

int trickWinner(const Trick& t, int trump) {
    if (t.cards.empty()) return -1;
    const Played* best = &t.cards[0];
    for (const Played& p : t.cards) {
        int s = encSuit(p.card, trump, p.dsuit), bs = encSuit(best->card, trump, best->dsuit);
        if ((s == bs && encRank(p.card, trump, p.dsuit) > encRank(best->card, trump, best->dsuit)) ||
            (trump >= 0 && s == trump && bs != trump))
            best = &p;
    }
    return best->seat;
}

// Follow the led suit (bowers and jokers count as trump); in no trump and nullo the joker is a suit
// of its own, played when void, and in nullo perhaps at the first chance; led only last under "lto".
vector<int> legalCards(const PlayCtx& c, int, const vector<int>& hand) {
    vector<int> out, jokers;
    for (int k : hand)
        if (k >= JOKER) jokers.push_back(k);
    if (c.tricks.empty() || c.tricks.back().cards.empty()) {
        for (int k : hand)
            if (k < JOKER || c.trump >= 0 || !c.opt->is(F_DECLARE, "lto") || jokers.size() == hand.size()) out.push_back(k);
        return out;
    }
    int led = ledSuit(c.tricks.back(), c.trump);
    for (int k : hand)
        if (effSuit(k, c.trump) == led) out.push_back(k);
    if (!out.empty()) return out;
    if (c.trump < 0 && c.nullo && c.opt->is(F_VOIDPLAY, "mpasav") && !jokers.empty()) return jokers;
    return hand;
}

// The suits a joker led in no trump or nullo may stand for.
vector<int> jokerSuits(const PlayCtx& c, int seat) {
    bool led[4] = {}, voidIn[4] = {};
    for (const Trick& t : c.tricks) {
        int l = ledSuit(t, c.trump);
        if (l < 0 || l > 3) continue;
        led[l] = true;
        for (size_t i = 1; i < t.cards.size(); i++)
            if (t.cards[i].seat == seat && (t.cards[i].card >= JOKER || effSuit(t.cards[i].card, c.trump) != l)) voidIn[l] = true;
    }
    vector<int> out;
    for (int s = 0; s < 4; s++)
        if (c.opt->is(F_DECLARE, "dnlys") ? !led[s] : c.opt->is(F_DECLARE, "dnsvs") ? !voidIn[s] : true) out.push_back(s);
    if (out.empty()) out = {0, 1, 2, 3};
    return out;
}
