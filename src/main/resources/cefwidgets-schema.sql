-- The tables of the entities PageConfig and UserPageConfig; columns carry the struct fields' names.

CREATE TABLE IF NOT EXISTS PageConfig (
  pageConfigID BIGINT NOT NULL PRIMARY KEY,
  pageID VARCHAR(256),
  userRoleName VARCHAR(256),
  config CLOB,
  versionNo INT NOT NULL
);

CREATE TABLE IF NOT EXISTS UserPageConfig (
  userPageConfigID BIGINT NOT NULL PRIMARY KEY,
  pageID VARCHAR(256),
  userRoleName VARCHAR(256),
  userName VARCHAR(256),
  config CLOB,
  defaultInd BOOLEAN NOT NULL,
  versionNo INT NOT NULL
);
