-- Tables of DBModel: zones, zone groups and the group of each zone.
CREATE TABLE zone (
	pkey serial PRIMARY KEY,
	id text
);

CREATE TABLE zonegroup (
	pkey serial PRIMARY KEY,
	id text
);

CREATE TABLE zonegroup_membership (
	zone_pkey integer REFERENCES zone (pkey),
	zonegroup_pkey integer REFERENCES zonegroup (pkey)
);
