// The native rules engine and computer players of Five Hundred, shared declarations.
#pragma once
#include <cstdint>
#include <string>
#include <vector>

using std::string;
using std::vector;

vector<string> split(const string& s, char c);
string join(const vector<string>& v, const string& sep);
bool parseInt(const string& s, long long& out);

// Options text fields (GameOptions, version 10 with sub-version 2: 41 fields).
enum {
    F_VARIANT = 1, F_RATED = 3, F_MODE, F_TARGET, F_LOSE, F_HANDS, F_NAME, F_SLOT9, F_TIME, F_PLAYOUT,
    F_CLAIM1, F_ACCEPT, F_BONUS, F_KITTY, F_DEFPTS, F_STOP, F_NULLO, F_OPEN, F_OPENVAL, F_SLAM, F_ROUNDS,
    F_EXTRA, F_INKLE, F_VOIDPLAY, F_DECLARE, F_LEAD, F_RAISE, F_REENTER, F_STICK, F_NT, F_SIXNT,
    F_NULLOVAL, F_NULLORANK, F_ONRANK, F_NULLOKITTY, F_MISDEAL, F_MINBID, F_WHENSET, F_TABLE, F_COUNT
};

struct Options {
    vector<string> v;
    Options();
    bool parse(const string& text);
    string str() const;
    bool is(int f, const char* t) const { return v[f] == t; }
    int num(int f) const { return std::stoi(v[f]); }
    int kitty() const { return num(F_KITTY); }
};
bool presetOptions(const string& code, Options& o);
string optionsQuery(const string& cmd, const string& arg);

// Cards: suit * 16 + face (suits C D H S = 0..3, faces 4..14 = 4..A), jokers 64 (red) and 65 (black).
const int JOKER = 64;
inline int suitOf(int c) { return c >= JOKER ? 4 : c >> 4; }
inline int faceOf(int c) { return c & 15; }
vector<int> deckCards(int kitty);
int encSuit(int c, int trump, int dsuit = -1);
int encRank(int c, int trump);
int effSuit(int c, int trump);
string cardText(int c, int trump, int dsuit = -1);
int parseCard(const string& t, int trump, int* dsuit);
string setText(const vector<int>& cards, int trump);
bool parseSet(const string& t, int trump, vector<int>& out);

// Bids: kind SUIT with level 6..10 and strain S C D H NT = 0..4, or a special bid.
enum { B_SUIT, B_PASS, B_NULLO, B_OPEN, B_MISDEAL, B_FPASS };
struct Bid {
    int kind = B_PASS, level = 0, strain = 0;
    string str() const;
    static bool parse(const string& t, Bid& b);
    bool nullo() const { return kind == B_NULLO || kind == B_OPEN; }
};
inline int strainSuit(int strain) { static const int m[] = {3, 0, 1, 2, -1}; return m[strain]; }
int bidValue(const Options& o, const Bid& b);
int bidRank(const Options& o, const Bid& b);

struct Played { int seat, card, dsuit; };
struct Trick {
    int leader = 0, winner = -1;
    vector<Played> cards;
};
string trickText(const Trick& t, int strain, int trump);
bool parseTrick(const string& s, Trick& t, int* strain, int dummy);
string tricksText(const vector<Trick>& ts, int strain, int trump);
int trickWinner(const Trick& t, int trump);
int ledSuit(const Trick& t, int trump);

// What the play rules need to know: the contract's trump, nullo, the tricks so far.
struct PlayCtx {
    const Options* opt;
    int trump = -1, dummy = -1;
    bool nullo = false;
    vector<Trick> tricks;
};
vector<int> legalCards(const PlayCtx& c, int seat, const vector<int>& hand);
vector<int> jokerSuits(const PlayCtx& c, int seat);
inline int nextSeat(int s, int dummy) { s = (s + 1) % 4; return s == dummy ? (s + 1) % 4 : s; }

string aiQuery(const string& cmd, const string& body, const Options& o, const string& level);

struct Game;
struct Engine {
    Options opt;
    bool hasOpt = false;
    string level = "3";
    Game* game = nullptr;
    ~Engine();
    Game& ensure();
    void config(const string& spec);
    bool load(const string& text);
    string query(const string& q);
};
void setOptions(Engine& e, const string& text);
string gameState(Engine& e, int seat);
string gameOptionsText(Engine& e);
string gameSummary(Engine& e);
string gameTranscript(Engine& e);
void gameMove(Engine& e, const string& group);
