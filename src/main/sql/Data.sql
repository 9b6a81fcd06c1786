-- The database that the app ships as assets/Data.sqlite. Made from this file with
--   rm -f src/main/assets/Data.sqlite && sqlite3 src/main/assets/Data.sqlite < src/main/sql/Data.sql
-- Flags are INTEGER 0/1, so that "Favourite = '1'" matches.
PRAGMA user_version = 2;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('de_DE');

-- learning cards
CREATE TABLE T_Vokabeln (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    LearnID TEXT, CategorieName TEXT, NoLesson TEXT, CategorieText TEXT,
    CategoriePicture TEXT, CategoriePictureThumb TEXT, CategorieSortOrder TEXT,
    LessonName TEXT, LessonText TEXT, LessonPicture TEXT, LessonPictureThumb TEXT, LessonSortOrder TEXT,
    LearnQuestionText TEXT, LearnQuestionPicture TEXT, LearnQuestionSound TEXT,
    LearnAnswerText TEXT, LearnAnswerPicture TEXT, LearnAnswerSound TEXT,
    Marked_LearnID TEXT, Execution_Time TEXT,
    Favourite INTEGER DEFAULT 0, Tried INTEGER DEFAULT 0, Pass INTEGER DEFAULT 0, Status TEXT,
    Starred INTEGER DEFAULT 0, FilmThumbPicture TEXT, film INTEGER DEFAULT 0);

INSERT INTO T_Vokabeln (LearnID, CategorieName, CategorieText, CategoriePicture, CategoriePictureThumb, CategorieSortOrder,
    LessonName, LessonText, LessonPicture, LessonPictureThumb, LessonSortOrder,
    LearnQuestionText, LearnQuestionPicture, LearnQuestionSound, LearnAnswerText, LearnAnswerPicture, FilmThumbPicture, film) VALUES
('1', 'Grundlagen', 'Grundwissen für die Bootsprüfung', 'kategorie.png', 'kategorie.png', '1', 'Signale', 'Schallsignale und Lichter', 'lektion.png', 'lektion.png', '1',
 'Was bedeutet ein langer Ton?', NULL, 'signal.wav', 'Achtung!', NULL, NULL, 0),
('2', 'Grundlagen', 'Grundwissen für die Bootsprüfung', 'kategorie.png', 'kategorie.png', '1', 'Signale', 'Schallsignale und Lichter', 'lektion.png', 'lektion.png', '1',
 'Welche Farbe hat das Seitenlicht an Steuerbord?', 'bild.png', NULL, 'Grün', NULL, NULL, 0),
('3', 'Grundlagen', 'Grundwissen für die Bootsprüfung', 'kategorie.png', 'kategorie.png', '1', 'Signale', 'Schallsignale und Lichter', 'lektion.png', 'lektion.png', '1',
 'Was zeigt ein gelbes Blinklicht mit 90 Blitzen pro Minute?', NULL, NULL, 'Sturmwarnung', NULL, NULL, 0),
('4', 'Grundlagen', 'Grundwissen für die Bootsprüfung', 'kategorie.png', 'kategorie.png', '1', 'Vortritt', 'Wer weicht wem aus?', 'lektion.png', 'lektion.png', '2',
 'Wer hat Vortritt: Motorboot oder Segelboot?', NULL, NULL, 'In der Regel das Segelboot.', 'bild.png', NULL, 0),
('5', 'Grundlagen', 'Grundwissen für die Bootsprüfung', 'kategorie.png', 'kategorie.png', '1', 'Vortritt', 'Wer weicht wem aus?', 'lektion.png', 'lektion.png', '2',
 'Anlegen im Hafen', 'clip.mp4', NULL, 'Langsam und gegen den Wind anlegen.', NULL, 'film.png', 1),
('6', 'Grundlagen', 'Grundwissen für die Bootsprüfung', 'kategorie.png', 'kategorie.png', '1', 'Vortritt', 'Wer weicht wem aus?', 'lektion.png', 'lektion.png', '2',
 'Was gilt für Kursschiffe?', NULL, NULL, 'Kursschiffe haben Vortritt vor allen anderen Schiffen.', NULL, NULL, 0),
('7', 'Kapitel  1', 'Knoten und Seemannschaft', 'kategorie.png', 'kategorie.png', '2', 'Knoten', 'Die wichtigsten Knoten', 'lektion.png', 'lektion.png', '1',
 'Wozu dient der Palstek?', NULL, NULL, 'Für ein festes Auge, das sich nicht zuzieht.', NULL, NULL, 0),
('8', 'Kapitel  1', 'Knoten und Seemannschaft', 'kategorie.png', 'kategorie.png', '2', 'Knoten', 'Die wichtigsten Knoten', 'lektion.png', 'lektion.png', '1',
 'Wozu dient der Webeleinstek?', NULL, NULL, 'Zum Festmachen an einem Pfahl.', NULL, NULL, 0);

-- exam questions; each has five answers, and scores a point for each answer ticked as its status
-- says, so MaxPointsOfExam is five points per question
CREATE TABLE DataExam (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ExamId TEXT, CategorieName TEXT, CategorieText TEXT, CategoriePicture TEXT, CategoriePictureThumb TEXT, CategorieSortOrder TEXT,
    LessonName TEXT, LessonText TEXT, LessonPicture TEXT, LessonPictureThumb TEXT, LessonSortOrder TEXT,
    PointsToPassExam INTEGER, MaxPointsOfExam TEXT, QuestionText TEXT,
    Answer1_Text TEXT DEFAULT '', Answer1Status TEXT, Answer2_Text TEXT DEFAULT '', Answer2Status TEXT,
    Answer3_Text TEXT DEFAULT '', Answer3Status TEXT, Answer4_Text TEXT DEFAULT '', Answer4Status TEXT,
    Answer5_Text TEXT DEFAULT '', Answer5Status TEXT,
    Answer1Picture TEXT, Answer2Picture TEXT, Answer3Picture TEXT, Answer4Picture TEXT, Answer5Picture TEXT,
    Favourite INTEGER DEFAULT 0, GetPoints TEXT, Lessonstatus TEXT, Pass TEXT DEFAULT '0', Tried INTEGER DEFAULT 0,
    QuestionPicture TEXT, Answerpicture TEXT, Answertext TEXT DEFAULT '');

INSERT INTO DataExam (ExamId, CategorieName, CategorieText, CategoriePicture, CategoriePictureThumb, CategorieSortOrder,
    LessonName, LessonText, LessonPicture, LessonPictureThumb, LessonSortOrder, PointsToPassExam, MaxPointsOfExam, QuestionText,
    Answer1_Text, Answer1Status, Answer2_Text, Answer2Status, Answer3_Text, Answer3Status,
    Answer4_Text, Answer4Status, Answer5_Text, Answer5Status) VALUES
('1', 'Probeprüfung', 'Prüfungen zum Üben', 'kategorie.png', 'kategorie.png', '1', 'Prüfung 1', 'Lichter und Signale', 'lektion.png', 'lektion.png', '1', 12, '15',
 'Was bedeutet ein gelbes Blinklicht mit 40 Blitzen pro Minute?', 'Vorsichtsmeldung', 'TRUE', 'Sturmwarnung', 'FALSE', 'Hafeneinfahrt frei', 'FALSE',
 'Badeverbot', 'FALSE', 'Fahrverbot für alle Boote', 'FALSE'),
('2', 'Probeprüfung', 'Prüfungen zum Üben', 'kategorie.png', 'kategorie.png', '1', 'Prüfung 1', 'Lichter und Signale', 'lektion.png', 'lektion.png', '1', 12, '15',
 'Welche Lichter führt ein Motorboot in der Nacht?', 'Seitenlichter', 'TRUE', 'Topplicht', 'TRUE', 'Blaues Blinklicht', 'FALSE',
 'Hecklicht', 'TRUE', 'Gelbes Blinklicht', 'FALSE'),
('3', 'Probeprüfung', 'Prüfungen zum Üben', 'kategorie.png', 'kategorie.png', '1', 'Prüfung 1', 'Lichter und Signale', 'lektion.png', 'lektion.png', '1', 12, '15',
 'Wie viele Rettungsmittel müssen an Bord sein?', 'Eines pro Person', 'TRUE', 'Eines pro Boot', 'FALSE', 'Keines', 'FALSE',
 'Zwei pro Person', 'FALSE', 'Nur für Kinder', 'FALSE'),
('6', 'Nautische Fragen', 'Navigation und Wetter', 'kategorie.png', 'kategorie.png', '2', 'Nautik 1', 'Navigation', 'lektion.png', 'lektion.png', '1', 4, '5',
 'Wo ist Backbord?', 'Links', 'TRUE', 'Rechts', 'FALSE', 'Auf der Seite des roten Seitenlichts', 'TRUE',
 'Auf der Seite des grünen Seitenlichts', 'FALSE', 'Am Heck', 'FALSE'),
('7', 'Segeln Praxis 1', 'Segeln im Alltag', 'kategorie.png', 'kategorie.png', '3', 'Praxis 1', 'Segelmanöver', 'lektion.png', 'lektion.png', '1', 4, '5',
 'Was ist eine Wende?', 'Mit dem Bug durch den Wind drehen', 'TRUE', 'Mit dem Heck durch den Wind drehen', 'FALSE', 'Ein Kurswechsel, bei dem der Bug durch den Wind geht', 'TRUE',
 'Das Bergen der Segel', 'FALSE', 'Das Ankern vor dem Wind', 'FALSE'),
('8', 'Segeln Praxis 2', 'Segeln bei viel Wind', 'kategorie.png', 'kategorie.png', '4', 'Praxis 2', 'Reffen', 'lektion.png', 'lektion.png', '1', 4, '5',
 'Wann reffen Sie?', 'Bei zunehmendem Wind', 'TRUE', 'Bei Flaute', 'FALSE', 'Bevor ein Gewitter aufzieht', 'TRUE',
 'Nur im Hafen', 'FALSE', 'Nie', 'FALSE');

INSERT INTO DataExam (ExamId, CategorieName, CategorieText, CategoriePicture, CategoriePictureThumb, CategorieSortOrder,
    LessonName, LessonText, LessonPicture, LessonPictureThumb, LessonSortOrder, PointsToPassExam, MaxPointsOfExam, QuestionText,
    QuestionPicture, Answer1_Text, Answer1Status, Answer1Picture, Answer2_Text, Answer2Status, Answer2Picture,
    Answer3_Text, Answer3Status, Answer4_Text, Answer4Status, Answer5_Text, Answer5Status) VALUES
('4', 'Probeprüfung', 'Prüfungen zum Üben', 'kategorie.png', 'kategorie.png', '1', 'Prüfung 2', 'Seemannschaft', 'lektion.png', 'lektion.png', '2', 8, '10',
 'Welches Bild zeigt die Steuerbordseite?', 'bild.png', '', 'FALSE', 'antwort1.png', '', 'TRUE', 'antwort2.png',
 'Keines der Bilder', 'FALSE', 'Beide Bilder', 'FALSE', 'Die Seite mit dem grünen Seitenlicht', 'TRUE');

INSERT INTO DataExam (ExamId, CategorieName, CategorieText, CategoriePicture, CategoriePictureThumb, CategorieSortOrder,
    LessonName, LessonText, LessonPicture, LessonPictureThumb, LessonSortOrder, PointsToPassExam, MaxPointsOfExam, QuestionText,
    Answer1_Text, Answer1Status, Answer2_Text, Answer2Status, Answer3_Text, Answer3Status,
    Answer4_Text, Answer4Status, Answer5_Text, Answer5Status, Answertext, Answerpicture) VALUES
('5', 'Probeprüfung', 'Prüfungen zum Üben', 'kategorie.png', 'kategorie.png', '1', 'Prüfung 2', 'Seemannschaft', 'lektion.png', 'lektion.png', '2', 8, '10',
 'Was tun Sie bei Sturmwarnung?', 'Sofort das nächste Ufer anlaufen', 'TRUE', 'Weiterfahren', 'FALSE', 'Mitten auf dem See ankern', 'FALSE',
 'Rettungswesten anziehen', 'TRUE', 'Die Segel setzen', 'FALSE',
 'Bei Sturmwarnung läuft man sofort das nächste Ufer an.', 'loesung.png');

-- the word list, German and Romansh
CREATE TABLE Vocabulary_Learn (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    WortID TEXT, Deutsch TEXT, PictureDeutsch TEXT, PDeutsch TEXT, Franz TEXT, PictureFranz TEXT, PFranz TEXT,
    tmpArtikel TEXT, tmpWort TEXT, artechel1 TEXT, artechel2 TEXT, artechel3 TEXT, artechel4 TEXT,
    ainonim1 TEXT, ainonim2 TEXT, ainonim3 TEXT, antonim4 TEXT, LektionName TEXT, Wrong_Answered TEXT,
    Marked_Words INTEGER DEFAULT 0, Sort_Order_Lessons INTEGER DEFAULT 0);

INSERT INTO Vocabulary_Learn (WortID, Deutsch, PictureDeutsch, PDeutsch, Franz, PictureFranz, PFranz, LektionName) VALUES
('1', 'Boot', 'wort.png', 'das', 'bartga', 'wort.png', 'la', 'Schiff'),
('2', 'Wasser', NULL, 'das', 'aua', NULL, 'l''', 'Natur'),
('3', 'See', NULL, 'der', 'lag', NULL, 'il', 'Natur'),
('4', 'Wind', NULL, 'der', 'vent', NULL, 'il', 'Wetter'),
('5', 'Segel', 'wort.png', 'das', 'vela', NULL, 'la', 'Schiff'),
('6', 'Hafen', NULL, 'der', 'port', NULL, 'il', 'Schiff'),
('7', 'Anker', NULL, 'der', 'ancra', NULL, 'l''', 'Schiff'),
('8', 'Ufer', NULL, 'das', 'riva', NULL, 'la', 'Natur');

-- DataBaseHelpers.getWordList and getSingleWord read the words under these names
CREATE VIEW T_Vokablen AS SELECT Id AS _id, Deutsch, PDeutsch, Franz, PFranz FROM Vocabulary_Learn;
